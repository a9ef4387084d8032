package unnamed;

/**
 * The search page's remembered field state: whether the query field holds the focus. The field
 * reports focus changes through setFocused; the clear and close buttons show only while the query
 * is non-empty or the field is focused.
 */
public final class SearchFocusState {
    public final MutableValue focused = new MutableValue(Boolean.FALSE);

    public final void setFocused(boolean focused) {
        this.focused.setValue(focused);
    }
}
