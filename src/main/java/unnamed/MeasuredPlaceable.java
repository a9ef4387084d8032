package unnamed;

public abstract class MeasuredPlaceable {
    public int height;
    public int width;
    public long measuredSize = 0;
    public long constraints = ConstraintsDefaults.UNSPECIFIED;
    public long position = 0;

    public abstract void placeAt(long j, float f, LayerBlock layerBlock);

    public int getWidth() {
        // measuredSize packs height into the high 32 bits and width into the low 32 bits. Height
        // 10 and width 20 gives (10L << 32) | 20.
        return (int) (this.measuredSize & 4294967295L);
    }

    public int getHeight() {
        return (int) (this.measuredSize >> 32);
    }

    public Object getLayoutData() {
        return null;
    }

    /**
     * Example: measured height 100 with max height 80 gives height 80, and the high half of
     * position becomes (80 - 100) / 2 = -10.
     */
    public final void updateMeasuredSize() {
        int coerceInInt = LayoutUtils.coerceInInt((int) (this.measuredSize >> 32), Constraints.minHeight(this.constraints), Constraints.maxHeight(this.constraints));
        this.height = coerceInInt;
        int coerceInInt2 = LayoutUtils.coerceInInt((int) (this.measuredSize & 4294967295L), Constraints.minWidth(this.constraints), Constraints.maxWidth(this.constraints));
        this.width = coerceInInt2;
        // Half the difference between coerced and measured size, packed as high and low int
        this.position = ((long) ((coerceInInt - (int) (this.measuredSize >> 32)) / 2) << 32) | (4294967295L & ((coerceInInt2 - (int) (this.measuredSize & 4294967295L)) / 2));
    }

    public final void setMeasuredSize(long j) {
        long parentData = this.measuredSize;
        // Sizes are recomputed only when the size or the constraints actually change.
        if (!SizeUtils.sameSize(parentData, j)) {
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
