package unnamed;

/**
 * Thrown for a call on an object that holds no native handle, and for a call status the bindings
 * do not know.
 */
public final class NoHandleException extends RuntimeException {

    public NoHandleException(String message) {
        super(message);
    }
}
