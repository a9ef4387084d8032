package unnamed;

/** Helpers for modifier nodes. */
public final class ComposeUtils {
    /** The simple line break strategy of a text style (LineBreak), with the default strictness and word break. */
    public static final int SIMPLE = 1;

    private ComposeUtils() {
    }

    /** An offset (x and y as float bits, x high) rounded to whole pixels (ints, x high). */
    public static long round(long offset) {
        return (long) Math.round(Float.intBitsToFloat((int) (offset >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) offset)) & 0xFFFFFFFFL;
    }

    public static void requestRemeasure(ModifierNodeBase node) {
        node.needsRemeasure = true;
    }

    /**
     * Joins the parts, in order, into one key separated by '/', so equal parts give an equal key.
     */
    public static String joinKey(String... parts) {
        return String.join("/", parts);
    }

    /** The platform bitmap config of an image config code (BitmapConfig's codes). */
    public static android.graphics.Bitmap.Config toBitmapConfig(int code) {
        if (code == 1) {
            return android.graphics.Bitmap.Config.ALPHA_8;
        }
        if (code == 2) {
            return android.graphics.Bitmap.Config.RGB_565;
        }
        if (code == 3 && android.os.Build.VERSION.SDK_INT >= 26) {
            return android.graphics.Bitmap.Config.RGBA_F16;
        }
        if (code == 4 && android.os.Build.VERSION.SDK_INT >= 26) {
            return android.graphics.Bitmap.Config.HARDWARE;
        }
        return android.graphics.Bitmap.Config.ARGB_8888;
    }
}
