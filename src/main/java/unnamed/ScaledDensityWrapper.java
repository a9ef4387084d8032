/*
 * Wraps another density scope and forwards every density, font scale and unit conversion call to
 * it. Only the reported layout direction is replaced, with the one given at construction. It also
 * builds measure results, clamping the requested size first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public final class ScaledDensityWrapper implements pr1, DensityScope2 {

    public final DensityScope2 density;
    public final LayoutDirection layoutDirection;

    public ScaledDensityWrapper(DensityScope2 density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float convertSpToPx(long j) {
        return this.density.convertSpToPx(j);
    }

    @Override
    public or1 P(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 rulers) {
        // Negative sizes are clamped to 0, so a width of -5 becomes 0 and raises no warning.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // The mask keeps the top 8 bits, so any size at or above 16777216 is logged. The oversized
        // value is still passed to the result unchanged.
        if ((width & (-16777216)) != 0 || (height & (-16777216)) != 0) {
            ComposeLogger.warn("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SizedMeasureResult(width, height, alignmentLines, placementBlock);
    }

    @Override
    public float getDensityValue() {
        return this.density.getDensityValue();
    }

    @Override
    public float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Layout direction is the only value not taken from the wrapped scope.
        return this.layoutDirection;
    }

    @Override
    public boolean isRightToLeft() {
        return this.density.isRightToLeft();
    }

    @Override
    public int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public long toDpSize(long j) {
        return this.density.toDpSize(j);
    }

    @Override
    public long toDpSizeFromPx(float f) {
        return this.density.toDpSizeFromPx(f);
    }

    @Override
    public long toPxSize(long j) {
        return this.density.toPxSize(j);
    }

    @Override
    public float toPxFromDp(float f) {
        return this.density.toPxFromDp(f);
    }

    @Override
    public float toDp(long j) {
        return this.density.toDp(j);
    }

    @Override
    public long toSp(float f) {
        return this.density.toSp(f);
    }

    @Override
    public float toSpFromPx(float f) {
        return this.density.toSpFromPx(f);
    }
}
