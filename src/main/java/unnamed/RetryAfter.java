/*
 * A retry decision carrying a load figure and a delay in milliseconds. Equality compares both
 * values, and the hash is afterMs's hash plus 31 times load's hash. toString prints both as
 * unsigned.
 */
package unnamed;

public final class RetryAfter extends RetryDecision {
    public final long afterMs;
    public final long load;

    public RetryAfter(long load, long afterMs) {
        this.load = load;
        this.afterMs = afterMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryAfter)) {
            return false;
        }
        RetryAfter retryAfter = (RetryAfter) obj;
        if (this.load != retryAfter.load) {
            return false;
        }
        if (this.afterMs != retryAfter.afterMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.afterMs) + (Long.hashCode(this.load) * 31);
    }

    @Override
    public final String toString() {
        // Unsigned printing means a stored -1 appears as 18446744073709551615.
        return UniffiHelpers.concatStrings("RetryAfter(load=", Long.toUnsignedString(this.load), ", afterMs=", Long.toUnsignedString(this.afterMs), ")");
    }
}
