/*
 * A RequestException subtype that may wrap an underlying cause.
 */
package unnamed;

public class ConnectionException extends RequestException {

    public ConnectionException() {
    }

    public ConnectionException(Throwable e) {
        super(e);
    }

}
