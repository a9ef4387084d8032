package unnamed;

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
}
