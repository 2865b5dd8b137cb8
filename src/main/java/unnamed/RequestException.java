/*
 * An ApiError subtype that can be built empty, from a cause, or from a ServerResponse.
 */
package unnamed;

public class RequestException extends ApiError {

    public RequestException() {
    }

    public RequestException(Throwable cause) {
        super(cause);
    }

    public RequestException(ServerResponse response) {
        super(response);
    }
}
