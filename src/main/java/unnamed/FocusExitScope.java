package unnamed;

/**
 * Handed to a focus exit handler: setting cancelled keeps the focus on the node it was leaving.
 */
public final class FocusExitScope {
    public boolean cancelled;
    /** The direction focus is leaving in (a FocusDirection value: 5 up, 6 down, ...). */
    public int direction;
}
