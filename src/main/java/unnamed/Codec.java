package unnamed;

/**
 * The coordinates a layout node and its modifier nodes are measured and placed in: the measured
 * size (width high, height low), the position in the parent coordinates (x high, y low), the layout
 * node, and the modifier node at the tail of the chain they serve. Positions and bounds of other
 * coordinates of the same tree are mapped into this space through the root.
 */
public class Codec implements LayoutCoords {
    public LayoutNodeFactory layoutFactory;
    public LayoutNode tail;
    /** The coordinates these are placed in; null for the root. */
    public Codec parent;
    public long position;
    public long measuredSize;
    /** Whether the coordinates draw in a layer, and that layer's shape and clipping. */
    public boolean layerReady;
    public OutlineShape shape;
    public boolean clip;
    public float layerAlpha = 1.0f;

    public Codec(LayoutNodeFactory layoutFactory, LayoutNode tail) {
        this.layoutFactory = layoutFactory;
        this.tail = tail;
    }

    /** Runs a changed layer block on fresh layer values and keeps the layer's shape and clipping. */
    public final void updateLayerBlock(kotlin.jvm.functions.Function1 block) {
        LayerScope scope = new LayerScope();
        scope.density = layoutFactory.density;
        scope.size = SizeConversions.toSize(measuredSize);
        block.invoke(scope);
        layerReady = true;
        shape = scope.shape;
        clip = scope.clip;
        layerAlpha = scope.alpha;
    }

    /** Whether these coordinates or the ones they are placed in draw in a fully transparent layer. */
    public final boolean isTransparent() {
        if (layerReady && layerAlpha <= 0.0f) {
            return true;
        }
        return parent != null && parent.isTransparent();
    }

    public final LayoutNode getTail() {
        return tail;
    }

    @Override
    public final long getPackedSize() {
        return measuredSize;
    }

    /** The coordinates at the top of the tree these stand in. */
    public final Codec getRoot() {
        Codec root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }

    /** The offset (float bits, x high) given in this space, in the root's space. */
    public final long positionInRoot(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        for (Codec c = this; c != null; c = c.parent) {
            x += (int) (c.position >> 32);
            y += (int) c.position;
        }
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /** source's offset in this space; coordinates that are not a Codec are taken as the root's. */
    @Override
    public final long mapPosition(LayoutCoords source, long offset) {
        long inRoot = source instanceof Codec ? ((Codec) source).positionInRoot(offset) : offset;
        long origin = positionInRoot(0L);
        float x = Float.intBitsToFloat((int) (inRoot >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) inRoot) - Float.intBitsToFloat((int) origin);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * source's bounds in this space. With clipBounds they are cut to this coordinates' own size.
     */
    public final FloatRect localBoundingBoxOf(Codec source, boolean clipBounds) {
        long topLeft = mapPosition(source, 0L);
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        FloatRect bounds = new FloatRect(left, top, left + (int) (source.measuredSize >> 32), top + (int) source.measuredSize);
        return clipBounds ? bounds.intersect(new FloatRect(0f, 0f, (int) (measuredSize >> 32), (int) measuredSize)) : bounds;
    }
}
