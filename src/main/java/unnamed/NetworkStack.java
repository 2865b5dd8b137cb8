package unnamed;

/**
 * Sends one ServiceRequest and returns its response, or throws ApiError.
 */
public interface NetworkStack {
    /**
     * Performs the specified request.
     * @param request Request to process
     * @return the response from the server
     * @throws ApiError if the request fails
     */
    ServerResponse performRequest(ServiceRequest<?> request)
            throws ApiError;
}
