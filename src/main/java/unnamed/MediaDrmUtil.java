package unnamed;

import android.media.MediaDrm;
import android.media.metrics.LogSessionId;
import java.util.Objects;

public abstract class MediaDrmUtil {
    public static boolean isSecureDecoderRequired(MediaDrm mediaDrm, String str) {
        return mediaDrm.requiresSecureDecoder(str);
    }

    /**
     * Sends the analytics log session id to this DRM session's playback component; does nothing
     * when no id is set.
     */
    public static void applyLogSessionId(MediaDrm mediaDrm, byte[] sessionId, SessionKey sessionKey) {
        LogSessionId analyticsSessionId = sessionKey.sessionId.logSessionId;
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        if (PlatformApiHelper.isNone(analyticsSessionId)) {
            return;
        }
        MediaDrm.PlaybackComponent playbackComponent = mediaDrm.getPlaybackComponent(sessionId);
        // A missing playback component for this session fails here with NullPointerException.
        Objects.requireNonNull(playbackComponent);
        playbackComponent.setLogSessionId(analyticsSessionId);
    }
}
