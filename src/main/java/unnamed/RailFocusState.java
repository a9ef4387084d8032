package unnamed;

/**
 * Where focus is in the rail: the id of the focused entry, or null when the rail has no focus.
 */
public final class RailFocusState {
    public String focusedId;

    public boolean hasFocus() {
        return focusedId != null;
    }
}
