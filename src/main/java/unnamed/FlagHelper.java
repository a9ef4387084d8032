package unnamed;

/** Unsigned views of packed bits. */
public final class FlagHelper {
    private FlagHelper() {
    }

    /** The value of v read as an unsigned 64-bit number. */
    public static double unsignedValue(long v) {
        return v >= 0 ? (double) v : (double) (v >>> 1) * 2.0 + (v & 1);
    }
}
