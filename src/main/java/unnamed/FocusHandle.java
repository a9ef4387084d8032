package unnamed;

/** What a focusable node hands its FocusItem, so the item can move focus to it. */
public interface FocusHandle {
    /** Moves focus to the node; false when it can't take focus. */
    boolean requestFocus();
}
