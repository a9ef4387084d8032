package unnamed;

/** Modifier helpers for list items and tiles. */
public abstract class Items {
    /** Fills the node's shape with the color behind its content. */
    public static final Modifier background(Modifier modifier, long color, OutlineShape shape) {
        return modifier.then(new BackgroundModifierElement(color, null, shape, 2));
    }
}
