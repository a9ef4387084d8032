package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** The easing curves the animation specs name. */
public abstract class Easings {
    public static final Easing linear = EasingKt.getLinearEasing();
    /** The standard curve: fast out, slow in. */
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();
    /** A tween's easing when none is given. */
    public static final Easing DEFAULT = standard;
}
