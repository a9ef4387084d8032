/*
 * Static pass-throughs to three Android platform calls. They read the text entry of a view
 * translation response, set a playback metrics stream source and test whether a log session id is
 * the platform's no-session constant.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public abstract class PlatformApiHelper {
    public static TranslationResponseValue getTextValue(ViewTranslationResponse response) {
        // android:text is the key under which the response stores a translated view's text.
        return response.getValue("android:text");
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamSource(i);
    }

    public static boolean isNone(LogSessionId id) {
        // Compares with equals against LogSessionId.LOG_SESSION_ID_NONE rather than by reference.
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
