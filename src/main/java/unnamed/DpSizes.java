package unnamed;

/** Dp sizes packed as float bits, width high and height low. */
public final class DpSizes {
    private DpSizes() {
    }

    public static long pack(float width, float height) {
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }
}
