package unnamed;

/** Sizes between their packed forms: ints (width high, height low) and float bits. */
public final class SizeConversions {
    private SizeConversions() {
    }

    /** The int size as a float size, e.g. 200 x 100 becomes 200.0 x 100.0. */
    public static long toSize(long intSize) {
        float width = (int) (intSize >> 32);
        float height = (int) intSize;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
