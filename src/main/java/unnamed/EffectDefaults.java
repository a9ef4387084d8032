package unnamed;

import kotlin.Pair;

import java.util.Map;

public abstract class EffectDefaults {
    public static final Map defaults;

    static {
        // One boxed value per number is shared by all entries that use it.
        Float fValueOf = 1.0f;
        Float fValueOf2 = 0.01f;
        Float fValueOf3 = 0.4f;
        // Built once at class load: nine entries, most set to 1.0, pairPrimary to 0.01,
        // pairTertiary and pairQuaternary to 0.4.
        defaults = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(ComposeHelpersKt.pairSecondary, fValueOf), new Pair(ComposeHelpersKt.pairOctonary, fValueOf), new Pair(ComposeHelpersKt.pairSeptenary, fValueOf), new Pair(ComposeHelpersKt.pairPrimary, fValueOf2), new Pair(ComposeHelpersKt.pairNonary, fValueOf), new Pair(ComposeHelpersKt.pairQuinary, fValueOf), new Pair(ComposeHelpersKt.pairSenary, fValueOf), new Pair(ComposeHelpersKt.pairTertiary, fValueOf3), new Pair(ComposeHelpersKt.pairQuaternary, fValueOf3)});
    }
}
