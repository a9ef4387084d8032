package unnamed;

import amazon.speech.simclient.common.ServiceUtils;
import amazon.speech.simclient.settings.SettingsClient;
import amazon.speech.simclient.settings.SettingsData;
import amazon.speech.simclient.settings.SettingsStatusCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Follows Alexa's "speaking" and "interacting" settings and tells busyListener whenever Alexa
 * turns busy (either is true) or idle again.
 */
public final class DialogStateTracker {
    public final Context context;
    public final Function1 busyListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean speaking;
    public boolean interacting;
    public SettingsClient settingsClient;

    /**
     * Each pushed value is applied on the main thread by SpeakingStateUpdater.
     */
    public final SettingsStatusCallback settingsCallback = new SettingsStatusCallback() {
        @Override
        public void onResult(SettingsData data) {
            mainHandler.post(new SpeakingStateUpdater(DialogStateTracker.this, data, Boolean.parseBoolean(data.asString())));
        }
    };

    public DialogStateTracker(Context context, Function1 busyListener) {
        this.context = context;
        this.busyListener = busyListener;
    }

    public final boolean isBusy() {
        return speaking || interacting;
    }

    /**
     * Registers for both settings, with their current values sent at once. Without the settings
     * service the state is not followed and stays idle.
     */
    public final void start() {
        if (!ServiceUtils.serviceExists(context, SettingsClient.SERVICE, "amazon.speech.permission.SEND_DATA_TO_ALEXA")) {
            Log.i("DialogState", "settings service unavailable: Alexa's dialog state is not followed");
            return;
        }
        SettingsClient client = new SettingsClient(context);
        settingsClient = client;
        client.registerCallback("speaking", settingsCallback, true);
        client.registerCallback("interacting", settingsCallback, true);
    }
}
