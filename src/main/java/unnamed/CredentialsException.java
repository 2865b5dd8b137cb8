/*
 * An ApiError subtype built empty or from a ServerResponse; getMessage returns a fixed prompt when
 * intent is set, otherwise the inherited message.
 */
package unnamed;

import android.content.Intent;

public class CredentialsException extends ApiError {

    private Intent intent;

    public CredentialsException() {
        super();
    }


    public CredentialsException(ServerResponse response) {
        super(response);
    }

    @Override
    public String getMessage() {
        if (intent != null) {
            return "User needs to (re)enter credentials.";
        }
        return super.getMessage();
    }
}
