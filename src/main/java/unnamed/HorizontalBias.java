package unnamed;

// Aligns a box along the *horizontal* axis.
public final class HorizontalBias {
    public final float bias;

    /**
     * A bias of -1 puts the box at the start, 0 at the centre, and 1 at the end.
     */
    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    // Returns offset position between two 1D points differing in size.
    public final int resolveOffset(int startEdge, int endEdge, LayoutDirection layoutDirection) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.bias;
        // (differenceInSize / 2) is the offset of the child's beginning from the parent's beginning
        // 1 + bias is the multiplier for it in order for the child to be positioned correctly
        return Math.round((1.0F + (layoutDirection != ltr ? bias * -1.0F : bias)) * ((endEdge - startEdge) / 2.0F));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HorizontalBias)) return false;

        HorizontalBias otherBias = (HorizontalBias) other;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(bias, otherBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + bias + ')';
    }
}
