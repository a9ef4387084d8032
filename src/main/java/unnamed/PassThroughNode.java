package unnamed;

public final class PassThroughNode extends BaseNode implements NodeTransformer {
    public boolean attached;
    public ChildAlignment nodeState;

    /**
     * Returns this node whatever the input.
     */
    @Override
    public final Object transform(TransformScope scope, Object obj) {
        return this;
    }
}
