package unnamed;

/**
 * Text styles of the X-Ray panel: a fact's title and its body.
 */
public final class XrayTokens {
    public final TextStyle title;
    public final TextStyle body;

    public XrayTokens(TextStyle title, TextStyle body) {
        this.title = title;
        this.body = body;
    }
}
