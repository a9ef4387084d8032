package unnamed;

/**
 * A concrete subclass of ErrorCodeException that pairs the original exception with a specific
 * error code.
 */
public final class ExceptionWithCode extends ErrorCodeException {
	/**
	 * Constructs a new ExceptionWithCode instance.
	 * <p>This constructor passes the provided cause and errorCode directly to the superclass constructor.
	 *
	 * @param cause     The Exception instance that caused this error.
	 * @param errorCode The integer error code assigned to this specific failure.
	 */
	public ExceptionWithCode(Exception cause, int errorCode) {
		// The cause and code are kept by ErrorCodeException; this class adds no state of its own.
		super(cause, errorCode);
	}
}
