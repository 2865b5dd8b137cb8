package unnamed;

/**
 * A request that failed: the server's answer when one came, else the cause.
 */
public class ApiError extends Exception
{
	public final ServerResponse response;

	public ApiError()
	{
		response = null;
	}

	public ApiError(ServerResponse response)
	{
		super("Status " + response.statusCode);
		this.response = response;
	}

	public ApiError(Throwable cause)
	{
		super(cause);
		response = null;
	}
}
