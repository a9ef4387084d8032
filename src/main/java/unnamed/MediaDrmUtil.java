/*
 * Static helpers around an Android MediaDrm: one asks whether a MIME type needs a secure decoder,
 * and the other attaches a player's log session id to a DRM session's playback component.
 */
package unnamed;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;

import androidx.media3.exoplayer.analytics.PlayerId;
import java.util.Objects;

public abstract class MediaDrmUtil {
    public static boolean isSecureDecoderRequired(MediaDrm mediaDrm, String str) {
        return mediaDrm.requiresSecureDecoder(str);
    }

    public static void applyLogSessionId(MediaDrm mediaDrm, byte[] sessionId, PlayerId sessionKey) {
        LogSessionId analyticsSessionId = sessionKey.getLogSessionId();
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        // Nothing is attached when PlatformApiHelper.isNone reports the player's id as none;
        // otherwise a null playback component for sessionId throws NullPointerException.
        if (PlatformApiHelper.isNone(analyticsSessionId)) {
            return;
        }
        MediaDrm.PlaybackComponent playbackComponent = mediaDrm.getPlaybackComponent(sessionId);
        Objects.requireNonNull(playbackComponent);
        playbackComponent.setLogSessionId(analyticsSessionId);
    }
}
