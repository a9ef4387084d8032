package unnamed;

/** Helpers for modifier nodes. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static void requestRemeasure(ModifierNodeBase node) {
        node.needsRemeasure = true;
    }
}
