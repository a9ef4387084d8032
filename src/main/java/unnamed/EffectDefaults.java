package unnamed;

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
        defaults = ThemeRegistry.ofEntries(new CallbackHolder[]{new CallbackHolder(ComposeHelpersKt.pairSecondary, fValueOf), new CallbackHolder(ComposeHelpersKt.pairOctonary, fValueOf), new CallbackHolder(ComposeHelpersKt.pairSeptenary, fValueOf), new CallbackHolder(ComposeHelpersKt.pairPrimary, fValueOf2), new CallbackHolder(ComposeHelpersKt.pairNonary, fValueOf), new CallbackHolder(ComposeHelpersKt.pairQuinary, fValueOf), new CallbackHolder(ComposeHelpersKt.pairSenary, fValueOf), new CallbackHolder(ComposeHelpersKt.pairTertiary, fValueOf3), new CallbackHolder(ComposeHelpersKt.pairQuaternary, fValueOf3)});
    }
}
