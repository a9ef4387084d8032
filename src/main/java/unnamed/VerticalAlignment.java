package unnamed;

/**
 * Aligns a box along the vertical axis: a bias of -1 puts it at the top, 0 in the middle and 1 at
 * the bottom.
 */
public final class VerticalAlignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }

    /** The top of a box of height size in a space of height space. */
    public final int align(int size, int space) {
        return Math.round((1.0F + bias) * ((space - size) / 2.0F));
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof VerticalAlignment && Float.compare(bias, ((VerticalAlignment) other).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + bias + ")";
    }
}
