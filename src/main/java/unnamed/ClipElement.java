package unnamed;

/** Clips what the node and its children draw to the node's bounds. */
public final class ClipElement implements DrawNode {
    public static final ClipElement INSTANCE = new ClipElement();

    private ClipElement() {
    }

    /** modifier clipped to the node's bounds (Modifier.clipToBounds). */
    public static Modifier clipToBounds(Modifier modifier) {
        return modifier.then(INSTANCE);
    }

    @Override
    public void draw(ContentDrawer drawer) {
        int saved = drawer.canvas.save();
        drawer.canvas.clipRect(0, 0, drawer.width, drawer.height);
        drawer.drawContent();
        drawer.canvas.restoreToCount(saved);
    }
}
