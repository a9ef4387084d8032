/*
 * Logs every audio focus change value under a fixed tag; the switch then separates the four gain
 * kinds from all other values.
 */
package amazon.speech.simclient;

import android.media.AudioManager;
import android.util.Log;

/**
 * An audio focus change listener that logs changes to audio focus.
 */
class TtsAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        Log.i("TtsAudioFocusChangeListener", "got focus change " + focusChange);

        // The gain constants and default both end in a bare break, so a gain such as
        // AUDIOFOCUS_GAIN and any loss value end up handled identically.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                break;
            default:
                break;
        }
    }
}
