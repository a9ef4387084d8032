package unnamed;

public final class SnFactory implements BoxLayoutScope {
    public static final SnFactory INSTANCE = new SnFactory();

    /**
     * The alignment must be a BiasAlignment, otherwise the cast throws ClassCastException.
     */
    public final Modifier create(TimeMapper alignment) {
        return new AlignmentElement((BiasAlignment) alignment, false);
    }

    /**
     * Appends a match-parent alignment element with the flag set, after the given modifier.
     */
    public final Modifier wrap(Modifier modifier) {
        return modifier.then(new AlignmentElement(LayoutNodeProps.matchParentAlignment, true));
    }
}
