/*
 * An IOException that carries an integer error code. Each constructor sets the final code field
 * once, next to an optional message and cause.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException
extends IOException {
    public final int code;

    public ErrorCodeException(int code) {
        this.code = code;
    }

    public ErrorCodeException(Exception cause, int code) {
        super(cause);
        this.code = code;
    }

    public ErrorCodeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ErrorCodeException(String message, Exception cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
