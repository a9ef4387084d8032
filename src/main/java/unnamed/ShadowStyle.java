/*
 * A value object for a shadow: packed color, packed offset and blur radius. NONE has zero blur and
 * zero offset.
 */
package unnamed;

public final class ShadowStyle {
    public final long color;
    public final long offset;
    public final float blurRadius;
    public static final ShadowStyle NONE = new ShadowStyle(ColorUtils.fromArgb(4278190080L), 0.0F, 0L);

    public ShadowStyle(long color, float blurRadius, long offset) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle that = (ShadowStyle) obj;
        int stability = Color.Unset;
        // Offsets are compared through PackedOffset.same, and colors by their packed long values.
        return this.color == that.color && PackedOffset.same(this.offset, that.offset) && this.blurRadius == that.blurRadius;
    }

    @Override
    public final int hashCode() {
        int stability = Color.Unset;
        // Multiplies the color's hash by 31, folds in the offset through hashLong, then adds the
        // blur radius hash.
        return Float.hashCode(this.blurRadius) + CommonUtils.hashLong(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        // The text starts with "Shadow" and prints the color and offset in readable form.
        return "Shadow(color=" + Color.formatColor(this.color) + ", offset=" + ((Object) PackedOffset.describe(this.offset)) + ", blurRadius=" + this.blurRadius + ")";
    }
}
