package unnamed;

/**
 * Value the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public enum KeyboardAction {
    CLOSE_KEYBOARD,
    /** The back key goes on (the core's second answer to search_back). */
    PASS_BACK;
}
