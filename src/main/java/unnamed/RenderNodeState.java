package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A graphics layer: content recorded once (drawBlock) and drawn with the layer's properties at its
 * place (topLeft and size, ints packed x or width high), grown by the insets its shadow needs. It
 * clips to its outline when asked, and counts the parent layers that draw it.
 */
public final class RenderNodeState {
    /** The layers a parent drew during its last recording, and those of the one before. */
    public static final class ChildTracker {
        public boolean tracking;
        public Object dependency;
        public Object dependencySet;
        public Object oldDependency;
        public Object oldDependencySet;
    }

    public final RenderNodeImpl impl;
    public final ChildTracker childTracker = new ChildTracker();
    public boolean isReleased;
    public long topLeft;
    public long size;
    /** Where drawing is offset (x float bits high, y low) while the layer draws. */
    public long translation;
    public float insetLeft;
    public float insetTop;
    public float insetRight;
    public float insetBottom;
    public boolean clipToOutline;
    public float cornerRadius;
    public Density density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public Function1 drawBlock;
    public GraphicsPaint paint;
    public Path2 clipPathBuffer;
    public LayerDrawScope drawScope;
    public int parentLayerUsages;
    private Outline outline;

    public RenderNodeState(RenderNodeImpl impl, Density density, Function1 drawBlock) {
        this.impl = impl;
        this.density = density;
        this.drawBlock = drawBlock;
    }

    /** Makes the outline the layer's size: rounded by cornerRadius, else a plain rectangle. */
    public final void updateOutline() {
        float width = (int) (size >> 32);
        float height = (int) size;
        if (cornerRadius > 0f) {
            long radius = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xFFFFFFFFL;
            outline = new RoundedOutline(new RoundRect(0f, 0f, width, height, radius, radius, radius, radius));
        } else {
            outline = new RectOutline(new FloatRect(0f, 0f, width, height));
        }
    }

    public final Outline outline() {
        if (outline == null) {
            updateOutline();
        }
        return outline;
    }

    /** Draws the layer's content into scope. */
    public final void drawContent(LayerDrawScope scope) {
        drawBlock.invoke(scope);
    }
}
