package unnamed;

/**
 * The version bytes that head an ART profile, one per range of API levels (the same values as
 * androidx.profileinstaller's profile versions, which are not public).
 */
public final class ArrayUtils {
    public static final byte[] MAGIC_API31_PLUS = {'0', '1', '5', 0};
    public static final byte[] MAGIC_API28_30 = {'0', '1', '0', 0};
    public static final byte[] MAGIC_API27 = {'0', '0', '9', 0};
    public static final byte[] MAGIC_API26 = {'0', '0', '5', 0};
    public static final byte[] MAGIC_API24_25 = {'0', '0', '1', 0};

    private ArrayUtils() {
    }
}
