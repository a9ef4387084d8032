package unnamed;

/** A configuration could not be read from the local store. */
public final class StoreException extends Exception {
    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
