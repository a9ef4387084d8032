/*
 * Applies one settings change to a DialogStateTracker. A setting named "speaking" or "interacting"
 * sets the matching flag, and any other name is ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import amazon.speech.simclient.settings.SettingsData;

import android.util.Log;

public final class SpeakingStateUpdater implements Runnable {
    public final DialogStateTracker owner;
    public final SettingsData settings;
    public final boolean value;

    public SpeakingStateUpdater(DialogStateTracker owner, SettingsData settings, boolean value) {
        this.owner = owner;
        this.settings = settings;
        this.value = value;
    }

    @Override
    public final void run() {
        DialogStateTracker tracker = this.owner;
        // The busy state is read before the flag changes so that a change can be detected
        // afterwards.
        boolean wasBusy = tracker.isBusy();
        String name = this.settings.getName();
        boolean value = this.value;
        if (Intrinsics.areEqual(name, "speaking")) {
            tracker.speaking = value;
        } else if (Intrinsics.areEqual(name, "interacting")) {
            tracker.interacting = value;
        } else {
            return;
        }
        // The log line and the listener run only when isBusy() flips. Writing a value that leaves
        // isBusy() unchanged, such as a repeat of the current flag, causes no call.
        if (tracker.isBusy() != wasBusy) {
            Log.i("DialogState", "Alexa " + (tracker.isBusy() ? "busy" : "idle") + " (speaking=" + tracker.speaking + " interacting=" + tracker.interacting + ")");
            tracker.busyListener.invoke(tracker.isBusy());
        }
    }
}
