/*
 * Immutable wrapper for one long, equal and hashed by that value alone, so equal values act as the
 * same map key.
 */
package unnamed;

public final class LongValue {
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        return this.value == ((LongValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Example: new LongValue(5) prints as Long(v1=5).
        return "Long(v1=" + this.value + ")";
    }
}
