package unnamed;

import kotlin.Unit;

/** Modifiers for scrolling areas. */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /**
     * The modifier with the node made focusable, so it takes the keys that scroll it. Bit 1 of
     * defaults leaves enabled at its default, true; the interaction source is not followed.
     */
    public static final Modifier focusable(Modifier modifier, boolean enabled, Object interactionSource, int defaults) {
        if ((defaults & 1) != 0) {
            enabled = true;
        }
        if (!enabled) {
            return modifier;
        }
        return ModifierUtils.semantics(modifier, config -> {
            ((TrackInfo3) config).focusable = true;
            return Unit.INSTANCE;
        });
    }
}
