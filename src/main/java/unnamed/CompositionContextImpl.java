package unnamed;

/**
 * What a child composition (an embedded view's content, a subcomposition) takes from the
 * composition it is created in: the parent composer and the composition locals in force at that
 * point, kept current on every recomposition of the parent.
 */
public final class CompositionContextImpl {
    public final Composer parent;
    public final MutableValue locals;

    public CompositionContextImpl(Composer parent) {
        this.parent = parent;
        this.locals = MutableStateFactory.createState(parent.currentCompositionLocalMap());
    }
}
