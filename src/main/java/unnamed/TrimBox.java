/*
 * Mutable box of four float edges, left, top, right and bottom, with value equality, hashing and
 * text form over all four.
 */
package unnamed;

public final class TrimBox {
    public float left;
    public float top;
    public float right;
    public float bottom;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrimBox)) {
            return false;
        }
        TrimBox other = (TrimBox) o;
        // Float.compare makes NaN edges equal each other and keeps 0.0 apart from -0.0, matching
        // what Float.hashCode gives.
        if (Float.compare(this.left, other.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, other.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, other.right) != 0) {
            return false;
        }
        return Float.compare(this.bottom, other.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from left times 31 and folds in top, right and bottom in that order with
        // multiplier 31.
        int hash = Float.hashCode(this.left) * 31;
        hash = CommonUtils.hashFloat(this.top, hash, 31);
        hash = CommonUtils.hashFloat(this.right, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        StringBuilder sb = new StringBuilder("TrimBox(left=");
        sb.append(left);
        sb.append(", top=");
        sb.append(top);
        sb.append(", right=");
        sb.append(right);
        sb.append(", bottom=");
        sb.append(bottom);
        sb.append(")");
        return sb.toString();
    }
}
