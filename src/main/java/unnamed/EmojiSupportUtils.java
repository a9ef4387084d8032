package unnamed;

/**
 * The names of the emoji support modes of a paragraph style.
 */
public abstract class EmojiSupportUtils {
    public static String nameOf(int mode) {
        switch (mode) {
            case 0:
                return "EmojiSupportMatch.Default";
            case 1:
                return "EmojiSupportMatch.None";
            case 2:
                return "EmojiSupportMatch.All";
            default:
                return "Invalid(value=" + mode + ")";
        }
    }
}
