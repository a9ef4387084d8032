package unnamed;

/**
 * The search page's remembered field state: whether the query field holds the focus. The clear
 * and close buttons show only while the query is non-empty or the field is focused.
 */
public final class SearchFieldState {
    public final MutableValue focused = new MutableValue(Boolean.FALSE);
}
