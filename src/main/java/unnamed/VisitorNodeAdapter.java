/*
 * Key that creates and updates VisitorNode instances carrying a Function1 action. create builds a
 * new node holding the action, and update reassigns the action on an existing node. Two adapters
 * are equal only when they hold the very same action object, and hashCode follows the action's
 * hashCode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class VisitorNodeAdapter extends Key {
    public final Function1 action;

    public VisitorNodeAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitorNodeAdapter)) {
            return false;
        }
        // Compared by reference, so two distinct but equivalent lambdas make unequal adapters.
        return this.action == ((VisitorNodeAdapter) obj).action;
    }

    @Override
    public final LayoutNode create() {
        VisitorNode visitorNode = new VisitorNode();
        visitorNode.action = this.action;
        return visitorNode;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    /**
     * The node must be a VisitorNode, or the cast throws ClassCastException.
     */
    @Override
    public final void update(LayoutNode node) {
        ((VisitorNode) node).action = this.action;
    }
}
