package unnamed;

/**
 * The unit of a packed text size: bits 32 to 39 of the packed value, 0 unspecified, 1 sp, 2 em.
 */
public final class Format2 {
    public final long type;

    public Format2(long type) {
        this.type = type;
    }

    public static boolean equal(long type, long other) {
        return type == other;
    }

    public static String describe(long type) {
        if (type == 0L) {
            return "Unspecified";
        }
        if (type == 0x100000000L) {
            return "Sp";
        }
        if (type == 0x200000000L) {
            return "Em";
        }
        return "Invalid";
    }
}
