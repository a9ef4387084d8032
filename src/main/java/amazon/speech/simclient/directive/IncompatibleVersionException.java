package amazon.speech.simclient.directive;

/**
 * An exception thrown when an incompatible version is provided.
 */
public class IncompatibleVersionException extends RuntimeException {
    /**
     * For tag "2.0" the message reads "Incompatible version 2.0 provided".
     */
    public IncompatibleVersionException(String providedVersionTag) {
        super("Incompatible version " + providedVersionTag + " provided");
    }
}
