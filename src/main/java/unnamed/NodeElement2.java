/*
 * Describes a Controller node by its key, scope and options. create builds a Controller from the
 * three values, and update writes them into an existing Controller in place. equals and hashCode
 * compare the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NodeElement2<S> extends Key {
    public final NodeKey key;

    public final MutableValue scope;

    public final NodeOptions options;

    public NodeElement2(NodeKey key, MutableValue scope, NodeOptions options) {
        this.key = key;
        this.scope = scope;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NodeElement2) {
            NodeElement2<?> el = (NodeElement2<?>) o;
            // key is compared with areEqual and may be null, but scope must be non-null because
            // its own equals is called.
            return Intrinsics.areEqual(el.key, this.key) && el.scope.equals(this.scope)
                    && Intrinsics.areEqual(el.options, this.options);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.options.hashCode();
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + this.scope.hashCode();
        return result;
    }

    @Override
    public LayoutNode create() {
        return new Controller(key, scope, options);
    }

    @Override
    public void update(LayoutNode node) {
        // The node must be a Controller, as create returns; any other LayoutNode throws
        // ClassCastException.
        Controller controller = (Controller) node;
        controller.key = key;
        controller.scope = scope;
        controller.options = options;
    }
}
