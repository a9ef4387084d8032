package amazon.speech.simclient.settings;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SIM's settings server (bound by SettingsClient through
 * amazon.speech.simclient.settings.BIND): holds settings as text by key and tells each callback
 * registered for a key when its value is set.
 */
public class SettingsServerStandIn extends ISettingsServer.Stub {
    private final Map<String, String> mValues = new HashMap<>();
    private final Map<String, List<ISettingsCallback>> mCallbacks = new HashMap<>();

    public void putSetting(final String key, final String value) {
        final List<ISettingsCallback> callbacks;
        synchronized (this) {
            mValues.put(key, value);
            callbacks = mCallbacks.containsKey(key) ? new ArrayList<>(mCallbacks.get(key)) : new ArrayList<>();
        }
        for (final ISettingsCallback callback : callbacks) {
            try {
                callback.onSettingChanged(key, value);
            } catch (RemoteException e) {
                Log.w("SettingsServerStandIn", "Settings callback gone for " + key, e);
            }
        }
    }

    @Override
    public void registerCallback(final String key, final ISettingsCallback callback, final boolean sendCurrentValue)
            throws RemoteException {
        final String value;
        synchronized (this) {
            if (!mCallbacks.containsKey(key)) {
                mCallbacks.put(key, new ArrayList<>());
            }
            mCallbacks.get(key).add(callback);
            value = mValues.get(key);
        }
        if (sendCurrentValue && value != null) {
            callback.onSettingChanged(key, value);
        }
    }

    @Override
    public synchronized void unregisterCallback(final String key, final ISettingsCallback callback) {
        final List<ISettingsCallback> callbacks = mCallbacks.get(key);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }
}
