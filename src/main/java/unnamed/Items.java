package unnamed;

import androidx.compose.animation.core.Easing;

/** Modifier helpers for list items and tiles. */
public abstract class Items {
    /** Fills the node's shape with the color behind its content. */
    public static final Modifier background(Modifier modifier, long color, OutlineShape shape) {
        return modifier.then(new BackgroundModifierElement(color, null, shape, 2));
    }

    /** Draws through onDraw, which gets the ContentDrawer and calls drawContent() where the node goes. */
    public static final Modifier drawWithContent(Modifier modifier, kotlin.jvm.functions.Function1 onDraw) {
        return modifier.then((DrawNode) onDraw::invoke);
    }

    /** A tween of durationMillis with no delay; mask bit 4 means the caller gave no easing (the standard curve). */
    public static final TweenAnimSpec createSpec(int durationMillis, int mask, Easing easing) {
        return new TweenAnimSpec(durationMillis, (mask & 4) != 0 ? Easings.DEFAULT : easing, false);
    }

    /** Repeats spec from its start for as long as the animation runs. */
    public static final TweenAnimSpec repeating(TweenAnimSpec spec) {
        return new TweenAnimSpec(spec.durationMillis, spec.easing, true);
    }

    /**
     * Measures each child at its own widest intrinsic size, or gives null when shouldMeasure says
     * not to. Each child is paired with no offset function, so it is placed at offset 0.
     */
    public static final java.util.ArrayList measureAll(java.util.List measurables, kotlin.jvm.functions.Function0 shouldMeasure) {
        if (!((Boolean) shouldMeasure.invoke())) {
            return null;
        }
        java.util.ArrayList measured = new java.util.ArrayList(measurables.size());
        for (Object item : measurables) {
            Transform measurable = (Transform) item;
            int width = measurable.maxIntrinsicWidth(Constraints.INFINITY);
            int height = measurable.maxIntrinsicHeight(width);
            measured.add(new kotlin.Pair(measurable.createEntry(Constraints.fixed(width, height)), null));
        }
        return measured;
    }
}
