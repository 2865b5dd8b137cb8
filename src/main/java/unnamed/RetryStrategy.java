package unnamed;

/**
 * How long one attempt of a request may take, and whether a failed one is tried again.
 */
public interface RetryStrategy
{
	int getTimeoutMs();

	int getAttempts();

	/**
	 * Throws the error when no attempt is left.
	 */
	void retry(ApiError error) throws ApiError;
}
