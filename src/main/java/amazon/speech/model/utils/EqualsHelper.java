package amazon.speech.model.utils;

/**
 * Null-safe equality for the model classes' equals methods.
 */
public final class EqualsHelper {
    private EqualsHelper() {}

    public static boolean areEqual(final Object first, final Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
