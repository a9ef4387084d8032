package unnamed;

/**
 * Where focus is in the rail: the id of the focused entry, or null when the rail has no focus.
 */
public final class RailFocusState {
    public String focusedId;
    /** The entry focus goes to when it enters the rail: the selected one, else the first shown. */
    public EntryFocus target;

    public boolean hasFocus() {
        return focusedId != null;
    }
}
