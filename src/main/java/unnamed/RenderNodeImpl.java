package unnamed;

import android.graphics.Matrix;

import kotlin.jvm.functions.Function1;

/**
 * The platform side of a graphics layer (a render node): its display list and the properties it
 * is drawn with. Blend modes and compositing strategies are numbered as Compose numbers them.
 */
public interface RenderNodeImpl {
    float alpha();

    TintFilter colorFilter();

    int blendMode();

    int compositingStrategy();

    /** The layer's transform: translation, scale and rotation about its pivot. */
    Matrix matrix();

    float shadowElevation();

    boolean hasDisplayList();

    /** Records drawBlock, drawn in layer's scope, as the display list. */
    void record(Density density, LayoutDirection layoutDirection, RenderNodeState layer, Function1 drawBlock);

    /** Draws the recorded display list on canvas (a hardware-accelerated one). */
    void draw(CanvasOps canvas);
}
