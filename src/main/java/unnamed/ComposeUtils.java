package unnamed;

/** Helpers for modifier nodes. */
public final class ComposeUtils {
    /** The simple line break strategy of a text style (LineBreak), with the default strictness and word break. */
    public static final int SIMPLE = 1;

    private ComposeUtils() {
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
}
