package unnamed;

import kotlin.jvm.functions.Function3;

/** AnimatedVisibility for the compiled composables. */
public abstract class VisibilityAnimator {
    /** The receiver handed to the content. */
    public static final Object SCOPE = new Object();

    /**
     * Shows content while visible, and keeps it until the exit fade has run to 0 once visible
     * turns false. The fade runs on the enter spec towards 1 and on the exit spec towards 0.
     */
    public static void show(boolean visible, Modifier modifier, Fades enter, Fades exit, String label,
            Function3 content, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1040473851);
        IntStateRef fade = AnimatedSizeKt.animateSize(visible ? 1.0F : 0.0F, visible ? enter.spec : exit.spec,
                label != null ? label : "visibility", null, composer, 0);
        if (visible || ((Number) fade.getValue()).floatValue() > 0.0F) {
            content.invoke(SCOPE, composer, 0);
        }
        composer.endGroup(false);
    }
}
