/*
 * A value holder for the lyrics layout: a list rectangle, lead, tail and gap distances, and top
 * and bottom fade rectangles. equals compares all six fields, and hashCode folds them in the same
 * order with a multiplier of 31. toString prints them in declaration order.
 */
package unnamed;

public final class LyricsBoxes {
    public Rect2 fadeBottom;
    public Rect2 fadeTop;
    public float gap;
    public float lead;
    public Rect2 list;
    public float tail;

    /**
     * There is no constructor, so list, fadeTop and fadeBottom must be set before equals or
     * hashCode is called, since both dereference them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsBoxes)) {
            return false;
        }
        LyricsBoxes lyricsBoxes = (LyricsBoxes) obj;
        if (!this.list.equals(lyricsBoxes.list)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with hashing.
        if (Float.compare(this.lead, lyricsBoxes.lead) != 0) {
            return false;
        }
        if (Float.compare(this.tail, lyricsBoxes.tail) != 0) {
            return false;
        }
        if (Float.compare(this.gap, lyricsBoxes.gap) != 0) {
            return false;
        }
        if (!this.fadeTop.equals(lyricsBoxes.fadeTop)) {
            return false;
        }
        if (!this.fadeBottom.equals(lyricsBoxes.fadeBottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fadeBottom.hashCode() + UniffiHelpers.hashCombineObject(this.fadeTop, CommonUtils.hashFloat(this.gap, CommonUtils.hashFloat(this.tail, CommonUtils.hashFloat(this.lead, this.list.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LyricsBoxes(list=");
        sb.append(this.list);
        sb.append(", lead=");
        sb.append(this.lead);
        sb.append(", tail=");
        // The helper appends tail, the gap label, gap and the fadeTop label, in that order.
        UniffiHelpers.appendFloatPair(sb, this.tail, ", gap=", this.gap, ", fadeTop=");
        sb.append(this.fadeTop);
        sb.append(", fadeBottom=");
        sb.append(this.fadeBottom);
        sb.append(")");
        return sb.toString();
    }
}
