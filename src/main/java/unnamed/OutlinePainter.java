/*
 * Draws a stroked outline around a shape, such as a focus ring, and caches the path between
 * frames. drawOutline rebuilds path and stroke only when the draw size, the shape or the layout
 * direction differs from the cached ones; otherwise it redraws the cached path. With hasBorder
 * set, the outline is pushed outward by an inset, growing rectangles, rounded rectangles and free
 * paths on every side.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.Stroke;

import java.util.Objects;

public final class OutlinePainter {
    public final TextStyleFactory density;
    public final boolean hasBorder;
    public final Path2 path;
    public Alignment shape;
    /**
     * Packed size from the last rebuild, compared with drawScope.getSize() to decide whether to
     * rebuild.
     */
    public long lastSize = 9205357640488583168L;
    public LayoutDirection layoutDirection;
    /**
     * Stroke used for drawing; starts as strokeOf(1.0f) and is replaced on each rebuild with one
     * built from the converted minimum touch size.
     */
    public Stroke shadow;

    public OutlinePainter(TextStyleFactory density, boolean hasBorder) {
        Objects.requireNonNull(density);
        this.density = density;
        this.hasBorder = hasBorder;
        this.path = new Path2();
        this.shadow = BrushPaint.strokeOf(1.0f);
    }

    public final void drawOutline(DrawingScope drawScope, Alignment alignment) {
        float inset;
        Objects.requireNonNull(alignment);
        // The cache fields are updated first, so the next call with the same size, shape and
        // direction skips this block.
        if (!PackedSize.equalsPacked(drawScope.getSize(), this.lastSize) || !alignment.equals(this.shape) || drawScope.getLayoutDirection() != this.layoutDirection) {
            this.lastSize = drawScope.getSize();
            this.shape = alignment;
            this.layoutDirection = drawScope.getLayoutDirection();
            float px = drawScope.toPx(ComposeHelpersKt.getMinimumTouchSize(this.density));
            this.shadow = BrushPaint.strokeOf(px);
            Path2 path = this.path;
            // rewind clears the previous outline so shapes from earlier rebuilds don't pile up in
            // the path.
            path.path.rewind();
            Outline outline = alignment.createOutline(drawScope.getSize(), drawScope.getLayoutDirection(), drawScope);
            if (this.hasBorder) {
                // Half the stroke width plus 4 scaled units keeps the stroke, which straddles the
                // path, clear of the shape; a 2 px stroke and scalePx(4.0f) of 4 give 1 + 4 = 5.
                inset = (px / 2) + this.density.unitConverter.scalePx(4.0f);
            } else {
                inset = 0.0f;
            }
            if (outline instanceof RectOutline) {
                RectOutline rectOutline = (RectOutline) outline;
                FloatRect rect = rectOutline.rect;
                // Each edge moves outward by the inset, so with inset 5 a rect spanning 10 to 100
                // becomes 5 to 105.
                float left = rect.left - inset;
                float top = rect.top - inset;
                float right = rect.right + inset;
                float bottom = rect.bottom + inset;
                // Corner radius packed as two floats (x in the high bits, y in the low bits)
                long packedInset = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 0xffffffffL;
                float radiusX = Float.intBitsToFloat((int) (packedInset >> 32));
                float radiusY = Float.intBitsToFloat((int) (packedInset & 0xffffffffL));
                // Both radius halves equal the inset, so every corner of the grown rectangle is
                // rounded by exactly the inset; inset 0 gives square corners.
                long radius = (long) Float.floatToRawIntBits(radiusX) << 32 | Float.floatToRawIntBits(radiusY) & 0xffffffffL;
                Path2.addRoundRect(path, new RoundRect(left, top, right, bottom, radius, radius, radius, radius));
            } else if (outline instanceof RoundedOutline) {
                RoundedOutline roundRectOutline = (RoundedOutline) outline;
                RoundRect roundRect = roundRectOutline.roundRect;
                float left = roundRect.left - inset;
                float top = roundRect.top - inset;
                float right = roundRect.right + inset;
                float bottom = roundRect.bottom + inset;
                // Each corner radius is grown by the inset in both directions
                long topLeft = roundRect.topLeftRadius;
                // Keeps each curve concentric with the original corner; a radius of 8 with inset 5
                // becomes 13 on both axes.
                float topLeftX = Float.intBitsToFloat((int) (topLeft >> 32)) + inset;
                float topLeftY = Float.intBitsToFloat((int) (topLeft & 0xffffffffL)) + inset;
                long topLeftExpanded = (long) Float.floatToRawIntBits(topLeftX) << 32 | Float.floatToRawIntBits(topLeftY) & 0xffffffffL;
                long topRight = roundRect.topRightRadius;
                float topRightX = Float.intBitsToFloat((int) (topRight >> 32)) + inset;
                float topRightY = Float.intBitsToFloat((int) (topRight & 0xffffffffL)) + inset;
                long topRightExpanded = (long) Float.floatToRawIntBits(topRightX) << 32 | Float.floatToRawIntBits(topRightY) & 0xffffffffL;
                long bottomRight = roundRect.bottomRightRadius;
                float bottomRightX = Float.intBitsToFloat((int) (bottomRight >> 32)) + inset;
                float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL)) + inset;
                long bottomRightExpanded = (long) Float.floatToRawIntBits(bottomRightX) << 32 | Float.floatToRawIntBits(bottomRightY) & 0xffffffffL;
                long bottomLeft = roundRect.bottomLeftRadius;
                float bottomLeftX = Float.intBitsToFloat((int) (bottomLeft >> 32)) + inset;
                float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL)) + inset;
                long bottomLeftExpanded = (long) Float.floatToRawIntBits(bottomLeftX) << 32 | Float.floatToRawIntBits(bottomLeftY) & 0xffffffffL;
                Path2.addRoundRect(path, new RoundRect(left, top, right, bottom, topLeftExpanded, topRightExpanded, bottomRightExpanded, bottomLeftExpanded));
            } else if (outline instanceof StateAdapter) {
                StateAdapter pathOutline = (StateAdapter) outline;
                Path2 path3 = pathOutline.source;
                Path2.addPath(path, path3);
                // Bounds come from the source path, which matches the cached path because it was
                // rewound just before the add.
                FloatRect bounds = path3.getBounds();
                float top = bounds.top;
                float bottom = bounds.bottom;
                float left = bounds.left;
                float right = bounds.right;
                // Scaling is skipped for a zero inset and for empty or flat bounds, where the
                // division below would be by zero.
                if (inset != 0.0f) {
                    float width = right - left;
                    if (!(width <= 0.0f)) {
                        float height = bottom - top;
                        if (!(height <= 0.0f)) {
                            // Scale the path around its center so it grows by the inset on every side
                            android.graphics.Matrix matrix = new android.graphics.Matrix();
                            float centerX = (left + right) / 2;
                            float centerY = (top + bottom) / 2;
                            matrix.preTranslate(centerX, centerY);
                            // Per-axis factor is (size + 2 * inset) / size; width 100 and inset 5
                            // give 1.1, moving each side out by 5.
                            matrix.preScale((width + (2 * inset)) / width, (height + (2 * inset)) / height);
                            matrix.preTranslate(-centerX, -centerY);
                            path.path.transform(matrix);
                        }
                    }
                }
            } else {
                // Any other outline type skips drawing for this call.
                Assert.noBranchMatched();
                return;
            }
        }
        // Runs on every call, drawing whichever path is cached.
        // The outline takes the theme's focus-ring colour.
        DrawingScope.drawPath(drawScope, this.path, ColorUtils.fromArgb(this.density.textMeasurer.iconButton.focusRing), this.shadow, 52);
    }
}
