package unnamed;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;

/**
 * Small sums the animation clock and the spring steps share.
 */
public final class MotionMath {
    private MotionMath() {
    }

    /** The duration scale the context carries; 1 (normal speed) when it carries none. */
    public static float durationScale(CoroutineContext context) {
        MotionDurationScale scale = context.get(MotionDurationScale.Key);
        return scale == null ? 1f : scale.getScaleFactor();
    }

    /** Whether a delta is below half a pixel, too small to move anything. */
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.5f;
    }
}
