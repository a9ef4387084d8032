/*
 * Implements SettingsStatusCallback, so onSettingsChanged is where fresh SettingsData reaches the
 * event delivery package.
 */
package amazon.speech.simclient.eventdelivery;

import amazon.speech.simclient.settings.SettingsData;
import amazon.speech.simclient.settings.SettingsStatusCallback;

class SettingsBasedTaskScheduler$1 implements SettingsStatusCallback {
    SettingsBasedTaskScheduler$1() {
        throw null;
    }

    @Override
    public final void onSettingsChanged(SettingsData settingsData) {
        throw null;
    }
}
