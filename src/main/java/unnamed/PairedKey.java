/*
 * Joins two keys, either of which may be null, into one key for maps and sets.
 */
package unnamed;

import java.util.Objects;

/**
 * Two keys joined into one; equal when both parts are equal.
 */
public final class PairedKey {
    public final Object left;
    public final Object right;

    public PairedKey(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PairedKey)) {
            return false;
        }
        PairedKey that = (PairedKey) other;
        return Objects.equals(left, that.left) && Objects.equals(right, that.right);
    }

    @Override
    public int hashCode() {
        // Gives 31 times left's hash plus right's, a null part hashing as 0; (null, null) gives 0.
        return Objects.hashCode(left) * 31 + Objects.hashCode(right);
    }
}
