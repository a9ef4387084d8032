/*
 * A Function1 draw callback whose behavior is chosen by kind: kind 0 draws the content and then an
 * image shifted by a Bounds offset, and any other kind draws a shape from an animated progress
 * value. The three Object fields and packedValue carry arguments for that kind. invoke casts them
 * back to their real types, so callers must pass them in the order the chosen branch expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawActionRunner implements Function1 {
    /**
     * Selects the branch in invoke: 0 is the image overlay, and every other value is the shape
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final long packedValue;
    public final Object third;

    public DrawActionRunner(Object first, Object second, long packedValue, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.packedValue = packedValue;
        this.third = third;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0: {
                Bounds offset = (Bounds) this.first;
                ImageSlot imageSlot = (ImageSlot) this.second;
                long size = this.packedValue;
                android.graphics.ColorFilter colorFilter = (android.graphics.ColorFilter) this.third;
                ContentDrawer drawScope = (ContentDrawer) receiver;
                // The content is drawn first, so the image lands on top of it.
                drawScope.drawContent();
                float x = offset.x;
                float y = offset.y;
                // The canvas is shifted so the image's origin sits at the Bounds position.
                drawScope.canvas.translate(x, y);
                try {
                    // The image is drawn at its own size (size, packed width and height), opaque,
                    // through the tint.
                    DrawingScope.drawImage(drawScope, (BitmapHolder) imageSlot.image, 0L, size, 0L, size, 1.0f,
                            colorFilter != null ? new TintFilter(colorFilter) : null, 0, 890);
                } finally {
                    // The shift is undone in finally, so the offset never carries over into later
                    // drawing, even if drawImage throws.
                    drawScope.canvas.translate(-x, -y);
                }
                return Unit.INSTANCE;
            }
            default: {
                IntStateRef animation = (IntStateRef) this.first;
                Outline shape = (Outline) this.second;
                androidx.compose.ui.graphics.Brush fill = (androidx.compose.ui.graphics.Brush) this.third;
                DrawingScope drawScope = (DrawingScope) receiver;
                drawScope.getClass();
                float progress = ((Number) animation.getValue()).floatValue();
                // While the animation has not reached 1, an extra Outline.draw with packedValue is
                // drawn first, beneath the fill. At progress 1 or above, only the fill is drawn.
                if (progress < 1.0f) {
                    Outline.draw(drawScope, shape, this.packedValue);
                }
                // The fill receives the raw progress, for example 0.5 halfway through.
                Outline.draw(drawScope, shape, fill, progress);
                return Unit.INSTANCE;
            }
        }
    }
}
