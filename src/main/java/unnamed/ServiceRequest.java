/*
 * Holds a request's method code, URL, error listener and retry strategy, and leaves the body, the
 * parsing and success delivery to subclasses. deliverError forwards the error to the error
 * listener.
 */
package unnamed;

/**
 * One request for a NetworkQueue: method 0 is GET, any other POST with the body.
 */
public abstract class ServiceRequest<T>
{
	private final int method;
	private final String url;
	private final Listeners.ErrorListener errorListener;
	/**
	 * Each request gets its own BackoffRetryPolicy, so retry state is never shared between
	 * requests.
	 */
	private final RetryStrategy retryStrategy = new BackoffRetryPolicy();

	public ServiceRequest(int method, String url, Listeners.ErrorListener errorListener)
	{
		this.method = method;
		this.url = url;
		this.errorListener = errorListener;
	}

	public int getMethod()
	{
		return method;
	}

	public String getUrl()
	{
		return url;
	}

	public RetryStrategy getRetryStrategy()
	{
		return retryStrategy;
	}

	public abstract byte[] getBody();

	protected abstract T parseResponse(ServerResponse response) throws ApiError;

	protected abstract void deliverResponse(T response);

	protected void deliverError(ApiError error)
	{
		errorListener.onErrorResponse(error);
	}
}
