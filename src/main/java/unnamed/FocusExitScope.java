package unnamed;

/**
 * Handed to a focus exit handler: setting cancelled keeps the focus on the node it was leaving.
 */
public final class FocusExitScope {
    public boolean cancelled;
}
