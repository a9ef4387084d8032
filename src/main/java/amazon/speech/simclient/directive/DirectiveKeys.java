package amazon.speech.simclient.directive;

/**
 * The key map of a directive, kept as the JSON text it came in.
 */
public class DirectiveKeys {
    private final String mKeyMapJson;

    public DirectiveKeys(final String keyMapJson) {
        mKeyMapJson = keyMapJson;
    }

    public String getKeyMapJson() {
        return mKeyMapJson;
    }
}
