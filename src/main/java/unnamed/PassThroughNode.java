/*
 * A layout node whose transform ignores its inputs and returns the node itself.
 */
package unnamed;

public final class PassThroughNode extends LayoutNode implements NodeTransformer {
    public boolean attached;
    public TimeMapper nodeState;

    @Override
    public final Object transform(Density scope, Object obj) {
        return this;
    }
}
