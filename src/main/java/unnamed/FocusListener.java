package unnamed;

/**
 * Told when the search field gains or loses focus.
 */
public interface FocusListener {
    void onFocusChanged(boolean focused);
}
