package unnamed;

public final class DefaultNodeFactory implements NodeFactory {
    /**
     * Ignores context and options; every call returns a new OrderedStore.
     */
    public final BaseViewModel create(Host context, Params options) {
        return new OrderedStore();
    }
}
