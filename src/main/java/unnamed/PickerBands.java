/*
 * Holds the three rectangles and fade height of a picker layout as mutable fields, with value
 * equality, hashing and a readable string.
 */
package unnamed;

public final class PickerBands {
    public Rect2 list;
    public Rect2 footer;
    public Rect2 button;
    public float fadeH;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PickerBands) {
                PickerBands bands = (PickerBands) other;
                // All three rectangles must be non-null. Float.compare treats NaN as equal to NaN
                // and 0.0 as unequal to -0.0, unlike ==.
                if (this.list.equals(bands.list) && this.footer.equals(bands.footer) && this.button.equals(bands.button) && Float.compare(this.fadeH, bands.fadeH) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order list, footer, button, fadeH, passing 31 as the multiplier
        // to the helpers, and the fadeH hash is added last.
        int hash = this.list.hashCode() * 31;
        int bits = UniffiHelpers.hashCombineObject(this.footer, hash, 31);
        bits = UniffiHelpers.hashCombineObject(this.button, bits, 31);
        return Float.hashCode(this.fadeH) + bits;
    }

    @Override
    public final String toString() {
        Rect2 list = this.list;
        Rect2 footer = this.footer;
        Rect2 button = this.button;
        float fadeH = this.fadeH;
        StringBuilder builder = new StringBuilder();
        builder.append("PickerBands(list=");
        builder.append(list);
        builder.append(", footer=");
        builder.append(footer);
        builder.append(", button=");
        builder.append(button);
        builder.append(", fadeH=");
        builder.append(fadeH);
        builder.append(")");
        return builder.toString();
    }
}
