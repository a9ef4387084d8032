/*
 * Pixel sizes for an up-next row: the row height, artwork size, gap, inset, gap between text
 * lines, and icon size. The class is immutable. equals compares all six fields. hashCode folds
 * them from rowPx to iconPx with a multiplier of 31, so fields that equals treats as equal always
 * hash alike. toString lists them in that same order.
 */
package unnamed;

public final class UpNextRowSizes {
    public final int artPx;
    public final int gapPx;
    public final int iconPx;
    public final int insetPx;
    public final int rowPx;
    public final int textGapPx;

    public UpNextRowSizes(int rowPx, int artPx, int gapPx, int insetPx, int textGapPx, int iconPx) {
        this.rowPx = rowPx;
        this.artPx = artPx;
        this.gapPx = gapPx;
        this.insetPx = insetPx;
        this.textGapPx = textGapPx;
        this.iconPx = iconPx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpNextRowSizes)) {
            return false;
        }
        UpNextRowSizes upNextRowSizes = (UpNextRowSizes) obj;
        // Compares fields in declaration order and returns false at the first difference.
        if (this.rowPx != upNextRowSizes.rowPx) {
            return false;
        }
        if (this.artPx != upNextRowSizes.artPx) {
            return false;
        }
        if (this.gapPx != upNextRowSizes.gapPx) {
            return false;
        }
        if (this.insetPx != upNextRowSizes.insetPx) {
            return false;
        }
        if (this.textGapPx != upNextRowSizes.textGapPx) {
            return false;
        }
        if (this.iconPx != upNextRowSizes.iconPx) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold runs inside out: rowPx times 31 is combined with artPx, then gapPx, insetPx and
        // textGapPx, and iconPx's hash is added last.
        return Integer.hashCode(this.iconPx) + CommonUtils.hashInt(this.textGapPx, CommonUtils.hashInt(this.insetPx, CommonUtils.hashInt(this.gapPx, CommonUtils.hashInt(this.artPx, Integer.hashCode(this.rowPx) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The helper starts the text with rowPx and artPx and ends with the gapPx label.
        // appendMixed then adds gapPx, insetPx and the textGapPx label.
        StringBuilder buildIntPair = CommonUtils.buildIntPair("UpNextRowSizes(rowPx=", this.rowPx, ", artPx=", this.artPx, ", gapPx=");
        CommonUtils.appendMixed(buildIntPair, this.gapPx, ", insetPx=", this.insetPx, ", textGapPx=");
        buildIntPair.append(this.textGapPx);
        buildIntPair.append(", iconPx=");
        buildIntPair.append(this.iconPx);
        buildIntPair.append(")");
        return buildIntPair.toString();
    }
}
