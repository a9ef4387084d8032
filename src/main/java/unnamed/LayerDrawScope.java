package unnamed;

/**
 * The draw scope a graphics layer's content is drawn with when the canvas is not hardware
 * accelerated: its parameters are set to the layer's density, direction, canvas and size for
 * the draw and put back afterwards.
 */
public final class LayerDrawScope implements DrawingScope {
    /** The parameters of one draw. */
    public static final class Params implements DrawContext {
        public Density density;
        public LayoutDirection layoutDirection = LayoutDirection.Ltr;
        public CanvasOps canvas = UnsupportedCanvas.INSTANCE;
        public long size;
        public Object layer;

        @Override
        public CanvasOps getCanvasOps() {
            return canvas;
        }

        @Override
        public long getSize() {
            return size;
        }

        @Override
        public void setSize(long size) {
            this.size = size;
        }

        @Override
        public Object getLayer() {
            return layer;
        }
    }

    public final Params params = new Params();

    @Override
    public DrawContext drawContext() {
        return params;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return params.layoutDirection;
    }

    @Override
    public float getDensity() {
        return params.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return params.density.getFontScale();
    }
}
