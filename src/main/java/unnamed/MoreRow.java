/*
 * Compares, hashes and prints its three public, mutable fields; equality and hash both use all
 * three, so equal rows hash alike.
 */
package unnamed;

/** Geometry of a row's "more" link: its glyph and the x positions of its label and end. */
public final class MoreRow {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoreRow)) {
            return false;
        }
        MoreRow moreRow = (MoreRow) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0.
        if (this.glyph.equals(moreRow.glyph) && Float.compare(this.labelX, moreRow.labelX) == 0
                && Float.compare(this.endX, moreRow.endX) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.endX) + CommonUtils.hashFloat(this.labelX, this.glyph.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints as MoreRow(glyph=..., labelX=..., endX=...).
        StringBuilder sbAppendFloatAndString = new StringBuilder("MoreRow(glyph=").append(this.glyph).append(", labelX=").append(this.labelX).append(", endX=");
        return UniffiHelpers.appendFloatAndString(sbAppendFloatAndString, this.endX, ")");
    }


    public Rect2 glyph;
    public float labelX;
    public float endX;
}
