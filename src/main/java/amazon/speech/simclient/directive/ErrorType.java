package amazon.speech.simclient.directive;

/**
 * Why a directive could not be handled, as reported in the error reply.
 */
public enum ErrorType {
    UNEXPECTED_INFORMATION_RECEIVED,
    UNSUPPORTED_OPERATION,
    INTERNAL_ERROR
}
