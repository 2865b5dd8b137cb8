package unnamed;

/**
 * Retry policy that grows the timeout by a multiplier on each retry.
 */
public class BackoffRetryPolicy implements RetryStrategy {
    /**
     * The current timeout in milliseconds.
     */
    private int timeoutMs;

    /**
     * The maximum number of attempts.
     */
    private final int maxAttempts;

    /**
     * The backoff multiplier for the policy.
     */
    private final float backoffMultiplier;

    /**
     * The current retry count.
     */
    private int attempts;

    /**
     * Default retry policy.
     */
    public BackoffRetryPolicy() {
        // Defaults: a 2500 ms timeout, one retry, and a multiplier of 1.
        this(2500, 1, 1f);
    }

    /**
     * Constructor for a given timeout and attempts.
     *
     * @param timeoutMs   The timeout in milliseconds.
     * @param maxAttempts The number of attempts.
     * @param multiplier  The backoff multiplier.
     */
    public BackoffRetryPolicy(int timeoutMs, int maxAttempts, float multiplier) {
        this.timeoutMs = timeoutMs;
        this.maxAttempts = maxAttempts;
        backoffMultiplier = multiplier;
    }

    @Override
    public int getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public int getAttempts() {
        return attempts;
    }

    /**
     * Retries if there are remaining attempts.
     */
    @Override
    public void retry(ApiError error) throws ApiError {
        attempts++;
        // The float result is truncated to int. With 2500 and a multiplier of 1, the timeout goes
        // to 5000 and then 10000.
        timeoutMs += (timeoutMs * backoffMultiplier);
        // With maxAttempts 1, the first retry passes and the second throws, so maxAttempts counts
        // retries after the first try.
        if (!hasAttemptsLeft()) {
            throw error;
        }
    }

    protected boolean hasAttemptsLeft() {
        return attempts <= maxAttempts;
    }

}
