package unnamed;

public final class StateFlagChecker implements Enableable {
    public static final SelectorLambda DEFAULT_CHECKER = new SelectorLambda(22);
    public final ObserverNode source;

    public StateFlagChecker(ObserverNode source) {
        this.source = source;
    }

    @Override // unnamed.Enableable
    public final boolean isEnabled() {
        // Reads whether the node is attached on each call. source must be a LayoutNode or the cast throws.
        return ((LayoutNode) this.source).isAttached;
    }
}
