/*
 * Immutable caption style holding text and fill color ints and a scale, compared, hashed and
 * printed by value.
 */
package unnamed;

public final class CueStyle {
    public final int textColor;
    public final int fillColor;
    public final float scale;

    /**
     * Parameter order is scale, textColor, fillColor, which differs from the field order.
     */
    public CueStyle(float scale, int textColor, int fillColor) {
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CueStyle)) {
            return false;
        }
        CueStyle cueStyle = (CueStyle) o;
        if (this.textColor != cueStyle.textColor) {
            return false;
        }
        if (this.fillColor != cueStyle.fillColor) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0. Two scales
        // that == would call equal can therefore still differ here.
        return Float.compare(this.scale, cueStyle.scale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.scale) + CommonUtils.hashInt(this.fillColor, Integer.hashCode(this.textColor) * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("CueStyle(text=");
        sb.append(this.textColor);
        sb.append(", fill=");
        sb.append(this.fillColor);
        sb.append(", scale=");
        return UniffiHelpers.appendFloatAndString(sb, this.scale, ")");
    }
}
