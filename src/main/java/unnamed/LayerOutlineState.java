package unnamed;

/**
 * What a layer last drew with (ActionRunner case 14): shape, clip mode, outline bounds and those
 * bounds rounded; the view that draws the layer is invalidated when clipping changes.
 */
public final class LayerOutlineState {
    /** The values each run of a layer block is written into. */
    public static final LayerShapeParams defaults = new LayerShapeParams();
    public Alignment lastType;
    public boolean lastMode;
    public FloatRect lastFilter;
    public FloatRect lastValue;
    public boolean initialized;
    public android.view.View renderer;
}
