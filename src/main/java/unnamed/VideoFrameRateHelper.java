/*
 * Asks the platform for a surface frame rate. Rate 0 uses compatibility 0 and any other rate uses
 * 1. An IllegalStateException from the surface is logged rather than thrown.
 */
package unnamed;

import android.view.Surface;

public abstract class VideoFrameRateHelper {
    public static void setFrameRate(Surface surface, float f) {
        int i;
        // These are Surface's FRAME_RATE_COMPATIBILITY_DEFAULT (0) and FIXED_SOURCE (1). A rate of
        // 0 clears the app's frame rate preference.
        if (f == 0.0f) {
            i = 0;
        } else {
            i = 1;
        }
        try {
            surface.setFrameRate(f, i);
        } catch (IllegalStateException e) {
            // The failure is logged and the caller carries on with the surface's rate unchanged.
            ColorUtils.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
