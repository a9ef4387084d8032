package unnamed;

public final class SnFactory {
    public static final SnFactory INSTANCE = new SnFactory();

    /**
     * The alignment must be a BiasAlignment, otherwise the cast throws ClassCastException.
     */
    public final Modifier create(TimeMapper alignment) {
        return BoxScopeImpl.INSTANCE.align((BiasAlignment) alignment);
    }

    /**
     * Sizes the child to its box (matchParentSize), after the given modifier.
     */
    public final Modifier wrap(Modifier modifier) {
        return BoxScopeImpl.INSTANCE.matchParentSize(modifier);
    }
}
