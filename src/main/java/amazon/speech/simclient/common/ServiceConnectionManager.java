package amazon.speech.simclient.common;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a client's connected service and tells its callbacks when the service comes and goes.
 * While the service is not connected, {@link #getUnconnectedService} throws; subclasses may
 * answer with a stand-in instead (see {@link AsyncServiceConnectionManager}).
 */
public class ServiceConnectionManager {
    private final List<Callback> mCallbacks = new ArrayList<>();
    private IInterface mService;

    /** Told when the service connects and disconnects. */
    public abstract static class Callback {
        public void onConnected() {}

        public void onDisconnected() {}
    }

    /** A callback that is removed after it has been told of one connection. */
    public abstract static class AutoDisconnectCallback extends Callback {}

    public final synchronized void addCallback(final Callback callback) {
        mCallbacks.add(callback);
    }

    public final synchronized void removeCallback(final Callback callback) {
        mCallbacks.remove(callback);
    }

    public final synchronized IInterface getConnectedService() {
        return mService;
    }

    /** Called when no service is connected; returns what the client calls instead, or throws. */
    protected <T extends IInterface> T getUnconnectedService(final Class<T> serviceClass) {
        throw new BaseClient.ServiceUnavailableException(serviceClass.getSimpleName() + " is not connected");
    }

    protected void onServiceConnected(final IInterface service) {
        final List<Callback> callbacks;
        synchronized (this) {
            mService = service;
            callbacks = new ArrayList<>(mCallbacks);
            for (final Callback callback : callbacks) {
                if (callback instanceof AutoDisconnectCallback) {
                    mCallbacks.remove(callback);
                }
            }
        }
        for (final Callback callback : callbacks) {
            callback.onConnected();
        }
    }

    protected void onServiceDisconnected() {
        final List<Callback> callbacks;
        synchronized (this) {
            mService = null;
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (final Callback callback : callbacks) {
            callback.onDisconnected();
        }
    }
}
