/*
 * Value type for eight float sizes of a queue row. equals, hashCode and toString all visit the
 * fields in the same order, from rowH to icon.
 */
package unnamed;

public final class QueueRows {
    public float rowH;
    public float art;
    public float pitch;
    public float titleLine;
    public float subtitleLine;
    public float pad;
    public float textGap;
    public float icon;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueueRows)) {
            return false;
        }
        QueueRows other = (QueueRows) o;
        // Float.compare agrees with Float.hashCode because both go by the float's bits: NaN equals
        // NaN, and 0.0 differs from -0.0, so equal objects get equal hashes.
        if (Float.compare(rowH, other.rowH) != 0) {
            return false;
        }
        if (Float.compare(art, other.art) != 0) {
            return false;
        }
        if (Float.compare(pitch, other.pitch) != 0) {
            return false;
        }
        if (Float.compare(titleLine, other.titleLine) != 0) {
            return false;
        }
        if (Float.compare(subtitleLine, other.subtitleLine) != 0) {
            return false;
        }
        if (Float.compare(pad, other.pad) != 0) {
            return false;
        }
        if (Float.compare(textGap, other.textGap) != 0) {
            return false;
        }
        return Float.compare(icon, other.icon) == 0;
    }

    @Override
    public final int hashCode() {
        // The running value starts as rowH's hash times 31. Each CommonUtils.hashFloat call
        // receives the next field, the running value and 31, and icon's hash is added last with no
        // multiplier.
        int result = Float.hashCode(this.rowH) * 31;
        int withArt = CommonUtils.hashFloat(art, result, 31);
        int withPitch = CommonUtils.hashFloat(pitch, withArt, 31);
        int withTitleLine = CommonUtils.hashFloat(titleLine, withPitch, 31);
        int withSubtitleLine = CommonUtils.hashFloat(subtitleLine, withTitleLine, 31);
        int withPad = CommonUtils.hashFloat(pad, withSubtitleLine, 31);
        int withTextGap = CommonUtils.hashFloat(textGap, withPad, 31);
        return Float.hashCode(icon) + withTextGap;
    }

    @Override
    public final String toString() {
        float rowH = this.rowH;
        float art = this.art;
        float pitch = this.pitch;
        float titleLine = this.titleLine;
        float subtitleLine = this.subtitleLine;
        float pad = this.pad;
        float textGap = this.textGap;
        float icon = this.icon;
        // The text is built in field order. The helper calls take labels and values alternately,
        // and textGap, icon and the closing parenthesis are appended directly at the end.
        StringBuilder builder = UniffiHelpers.startBuilder("QueueRows(rowH=", rowH, ", art=", art, ", pitch=");
        UniffiHelpers.appendFloatPair(builder, pitch, ", titleLine=", titleLine, ", subtitleLine=");
        UniffiHelpers.appendFloatPair(builder, subtitleLine, ", pad=", pad, ", textGap=");
        return builder.append(textGap).append(", icon=").append(icon).append(")").toString();
    }
}
