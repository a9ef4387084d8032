package unnamed;

/**
 * A request to move content: its key, its saved state, the parent it goes to and the anchor whose
 * group receives it.
 */
public final class MovableContentKey {
    public final Object key;
    public final Object state;
    public final Object parent;
    public final Object anchor;
    /** The composition locals the content was composed with. */
    public CompositionLocalMap locals = CompositionLocalMap.EMPTY;

    public MovableContentKey(Object key, Object state, Object parent, Object anchor) {
        this.key = key;
        this.state = state;
        this.parent = parent;
        this.anchor = anchor;
    }
}
