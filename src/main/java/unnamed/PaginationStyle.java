package unnamed;

/**
 * Pagination text styles of a theme.
 */
public final class PaginationStyle {
    public final TextStyle label;
    public final TextStyle current;

    public PaginationStyle(TextStyle label, TextStyle current) {
        this.label = label;
        this.current = current;
    }
}
