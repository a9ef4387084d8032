package amazon.speech.simclient.common;

/**
 * Thrown by {@link BaseClient#getService()} when the service is not connected and the client's
 * {@link ServiceConnectionManager} cannot stand in for it.
 */
public class ServiceUnavailableException extends RuntimeException {
    public ServiceUnavailableException(final String message) {
        super(message);
    }
}
