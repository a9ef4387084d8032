package unnamed;

/**
 * What the now-playing card that picks speakers shows: whether the pick is done, whether the
 * user has chosen anything yet, and the chosen entry (null for none).
 */
public final class NpsCardState {
    public final boolean isComplete;
    public final boolean hasInput;
    public final Object selection;

    public NpsCardState(boolean isComplete, boolean hasInput, Object selection) {
        this.isComplete = isComplete;
        this.hasInput = hasInput;
        this.selection = selection;
    }
}
