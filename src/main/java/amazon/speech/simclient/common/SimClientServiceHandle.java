package amazon.speech.simclient.common;

/**
 * Names the client class a SIM service handle belongs to.
 *
 * @param <T> the client class
 */
public class SimClientServiceHandle<T> {
    private final Class<T> mClientClass;

    public SimClientServiceHandle(final Class<T> clientClass) {
        mClientClass = clientClass;
    }

    public final Class<T> getClientClass() {
        return mClientClass;
    }
}
