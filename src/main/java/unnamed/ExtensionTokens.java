package unnamed;

/**
 * Text style of the now-playing extension panel's label.
 */
public final class ExtensionTokens {
    public final TextStyle label;

    public ExtensionTokens(TextStyle label) {
        this.label = label;
    }
}
