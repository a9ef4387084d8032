package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class MeasuredPlaceable {
    public int height;
    public int width;
    public long measuredSize = 0;
    public long constraints = Constraints.of(0, Constraints.INFINITY, 0, Constraints.INFINITY);
    public long position = 0;

    public abstract void placeAt(long j, float f, Function1 layerBlock);

    public int getWidth() {
        // measuredSize packs width into the high 32 bits and height into the low 32 bits. Width
        // 20 and height 10 gives (20L << 32) | 10.
        return (int) (this.measuredSize >> 32);
    }

    public int getHeight() {
        return (int) (this.measuredSize & 4294967295L);
    }

    public Object getLayoutData() {
        return null;
    }

    /**
     * Example: measured height 100 with max height 80 gives height 80, and the low half of
     * position becomes (80 - 100) / 2 = -10.
     */
    public final void updateMeasuredSize() {
        int coerceInInt = kotlin.ranges.RangesKt.coerceIn((int) (this.measuredSize & 4294967295L), Constraints.minHeight(this.constraints), Constraints.maxHeight(this.constraints));
        this.height = coerceInInt;
        int coerceInInt2 = kotlin.ranges.RangesKt.coerceIn((int) (this.measuredSize >> 32), Constraints.minWidth(this.constraints), Constraints.maxWidth(this.constraints));
        this.width = coerceInInt2;
        // Half the difference between coerced and measured size, packed as x high and y low int
        this.position = ((long) ((coerceInInt2 - (int) (this.measuredSize >> 32)) / 2) << 32) | (4294967295L & ((coerceInInt - (int) (this.measuredSize & 4294967295L)) / 2));
    }

    public final void setMeasuredSize(long j) {
        long parentData = this.measuredSize;
        // Sizes are recomputed only when the size or the constraints actually change.
        if (parentData != j) {
            this.measuredSize = j;
            updateMeasuredSize();
        }
    }

    public final void setConstraints(long j) {
        if (!Constraints.same(this.constraints, j)) {
            this.constraints = j;
            updateMeasuredSize();
        }
    }
}
