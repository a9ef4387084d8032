/*
 * Adds remote-playback details to a notification media style only when enabled is true, and
 * returns the same style so calls can chain. A null enabled flag throws when it is unboxed.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public abstract class MediaStyleHelper {
    public static Notification.MediaStyle applyRemotePlayback(Notification.MediaStyle mediaStyle, CharSequence deviceName, int iconResource, PendingIntent chipIntent, Boolean enabled) {
        if (enabled.booleanValue()) {
            mediaStyle.setRemotePlaybackInfo(deviceName, iconResource, chipIntent);
        }
        return mediaStyle;
    }
}
