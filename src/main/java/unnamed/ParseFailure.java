package unnamed;

/**
 * An exception that signals a failed parsing operation.
 * <p>This class extends {@link BaseErrorException}.
 */
public final class ParseFailure extends BaseErrorException {
	/**
	 * Constructs the exception with a detailed error message.
	 *
	 * @param message The detailed diagnostic message explaining the parsing failure.
	 *                This is passed directly to the parent {@link BaseErrorException}.
	 */
	public ParseFailure(String message) {
		// Only the message is kept; no cause exception is attached to this failure.
		super(message);
	}
}
