package unnamed;

/**
 * The focus tree of one host: its root target and the target that holds focus, if any.
 */
public final class FocusOwner {
    public final FocusTargetNode rootTarget;
    public FocusTargetNode focusedTarget;
    public boolean invalidated;

    public FocusOwner(FocusTargetNode rootTarget) {
        this.rootTarget = rootTarget;
    }

    public final FocusTargetNode getFocusedTarget() {
        return this.focusedTarget;
    }

    /**
     * Marks the tree for a new focus search, after nothing is left holding focus.
     */
    public final void invalidate() {
        this.invalidated = true;
    }
}
