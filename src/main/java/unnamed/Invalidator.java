package unnamed;

/** Marks modifier nodes whose drawing is out of date. */
public final class Invalidator {
    private Invalidator() {
    }

    public static void invalidate(ModifierNodeBase node) {
        node.needsRedraw = true;
    }
}
