package unnamed;

/**
 * The home cache's scope text split into its parts: the account, the scope and the endpoint the
 * cached rows were fetched for, one per line.
 */
public final class ParsedKey {
    public final String account;
    public final String scope;
    public final String endpoint;

    public ParsedKey(String account, String scope, String endpoint) {
        this.account = account;
        this.scope = scope;
        this.endpoint = endpoint;
    }

    /** Null unless the text holds exactly the three lines. */
    public static ParsedKey parse(String text) {
        String[] parts = text.split("\n", -1);
        return parts.length == 3 ? new ParsedKey(parts[0], parts[1], parts[2]) : null;
    }
}
