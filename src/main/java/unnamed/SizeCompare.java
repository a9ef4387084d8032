package unnamed;

/** Compares packed sizes (width high, height low). */
public final class SizeCompare {
    private SizeCompare() {
    }

    public static boolean equal(long size, long other) {
        return size == other;
    }
}
