/*
 * Immutable value holding four float trim amounts for the left, top, right and bottom edges of a
 * logo, with equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class LogoTrim {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public LogoTrim(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoTrim)) {
            return false;
        }
        LogoTrim other2 = (LogoTrim) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with Float.hashCode.
        return Float.compare(this.left, other2.left) == 0 && Float.compare(this.top, other2.top) == 0 && Float.compare(this.right, other2.right) == 0 && Float.compare(this.bottom, other2.bottom) == 0;
    }

    @Override
    public int hashCode() {
        // Folds left, top and right through hashFloat with factor 31, then adds the hash of
        // bottom.
        return Float.hashCode(this.bottom) + CommonUtils.hashFloat(this.right, CommonUtils.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public String toString() {
        // buildFloatPair writes the text up to the value of right. The last field and the closing
        // parenthesis are appended after it.
        StringBuilder append = CommonUtils.buildFloatPair("LogoTrim(left=", this.left, ", top=", this.top, ", right=").append(this.right);
        append.append(", bottom=");
        append.append(this.bottom);
        append.append(")");
        return append.toString();
    }
}
