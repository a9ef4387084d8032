package unnamed;

/**
 * Marks the node of one state's content in an animated content: whether that state is the one
 * shown now, and whether it is leaving.
 */
public final class ContentVisibilityElement implements Modifier {
    public final MutableValue activeState;
    public final MutableValue exitingState = new MutableValue(Boolean.FALSE);

    public ContentVisibilityElement(boolean active) {
        this.activeState = new MutableValue(active);
    }
}
