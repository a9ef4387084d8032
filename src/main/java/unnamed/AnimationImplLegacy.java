package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * Before API 30 the platform has no insets animation: a WindowInsetsAnimationCompat holds the
 * inset types it moves, its interpolator and its duration.
 */
public final class AnimationImplLegacy extends AnimationImpl {
    /** The curve of the insets animations the system runs (the keyboard showing or hiding). */
    public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);

    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;

    public AnimationImplLegacy(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
