/*
 * Wraps each caller callback in a binder callback, which is the object the settings server
 * registers. The wrapper is stored in a map keyed by the setting key plus the identity hash of the
 * caller callback. That map lets unregisterCallback hand the server the exact binder object it
 * registered earlier. Registering the same key and callback again swaps in a new wrapper and
 * unregisters the old one at the server.
 */
package amazon.speech.simclient.settings;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Client of the SIM's settings server: registers callbacks for settings by key.
 */
public class SettingsClient extends BaseClient<ISettingsServer> {
    private static final String TAG = "SPCH-SettingsClient";
    private static final String PERMISSION = "amazon.speech.permission.SEND_DATA_TO_ALEXA";

    public static final Intent SERVICE = new Intent("amazon.speech.simclient.settings.BIND");

    /** The binder callback registered for each key and caller callback. */
    private final Map<String, ISettingsCallback> mCallbacks = new HashMap<>();

    public SettingsClient(final Context context) {
        super(ISettingsServer.class, context, SERVICE, PERMISSION, new AsyncServiceConnectionManager());
    }

    public static boolean isSettingsServiceAvailable(final Context context) {
        // Checks with the same bind intent and permission that the constructor passes to
        // BaseClient.
        return serviceExists(context, SERVICE, PERMISSION);
    }

    @Override
    protected BaseClientServiceConnection createServiceConnection() {
        return new BaseClientServiceConnection() {
            @Override
            protected ISettingsServer convertIBinderToService(final IBinder service) {
                return ISettingsServer.Stub.asInterface(service);
            }
        };
    }

    /**
     * Registers the callback for the setting; with {@code sendCurrentValue} it is told the current
     * value at once.
     */
    public void registerCallback(final String key, final SettingsStatusCallback callback,
            final boolean sendCurrentValue) {
        // A fresh wrapper is made on every call, and its identity is what the server holds, so the
        // map must keep it for unregistering.
        final ISettingsCallback binderCallback = new ISettingsCallback.Stub() {
            @Override
            public void onSettingChanged(final String name, final String value) {
                // Runs on the thread that delivers the binder call, not necessarily the caller's,
                // and passes the name and value on unchanged.
                callback.onResult(new SettingsData(name, value));
            }
        };
        final ISettingsCallback previous;
        // Only the map access is locked; the service calls below run outside the lock.
        synchronized (mCallbacks) {
            previous = mCallbacks.put(key + "/" + System.identityHashCode(callback), binderCallback);
        }
        try {
            // Unregistering the replaced wrapper first keeps one registration per key and caller
            // callback; for example, registering cb for "volume" twice leaves only the second
            // wrapper at the server.
            if (previous != null) {
                getService().unregisterCallback(key, previous);
            }
            getService().registerCallback(key, binderCallback, sendCurrentValue);
        } catch (RemoteException e) {
            Log.e(TAG, "Unable to register a callback for " + key, e);
        }
    }

    public void unregisterCallback(final String key, final SettingsStatusCallback callback) {
        final ISettingsCallback binderCallback;
        synchronized (mCallbacks) {
            // Removing the entry first means a second unregister of the same pair finds nothing
            // and returns early.
            binderCallback = mCallbacks.remove(key + "/" + System.identityHashCode(callback));
        }
        if (binderCallback == null) {
            return;
        }
        try {
            getService().unregisterCallback(key, binderCallback);
        } catch (RemoteException e) {
            Log.e(TAG, "Unable to unregister the callback for " + key, e);
        }
    }
}
