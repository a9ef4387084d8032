package unnamed;

/**
 * A focus target the app names by key (a page, a rail entry, the mini bar). The node that shows it
 * attaches its handle; until then, and after it detaches, the item is unavailable.
 */
public final class FocusItem {
    /** The handle of the node that shows an item: focusing moves the host's key focus to it. */
    static final class NodeHandle implements FocusHandle {
        final LayoutTreeNode node;
        final kotlin.jvm.functions.Function0 onFocused;

        NodeHandle(LayoutTreeNode node, kotlin.jvm.functions.Function0 onFocused) {
            this.node = node;
            this.onFocused = onFocused;
        }

        @Override
        public boolean requestFocus() {
            ComposeHostBase host = node.findHost();
            if (host == null) {
                return false;
            }
            host.focusedNode = node;
            if (onFocused != null) {
                onFocused.invoke();
            }
            return true;
        }
    }

    /**
     * modifier whose node shows item: once placed, the node is the item's focus target, and
     * onFocused (may be null) runs each time it takes focus.
     */
    public static Modifier attach(Modifier modifier, FocusItem item, kotlin.jvm.functions.Function0 onFocused) {
        return modifier.then(new OnPositionedModifier(node -> {
            item.handle = new NodeHandle((LayoutTreeNode) node, onFocused);
            return kotlin.Unit.INSTANCE;
        }));
    }

    public final String key;
    public FocusHandle handle;

    public FocusItem(String key) {
        this.key = key;
    }

    public final boolean isAvailable() {
        // The handle of a node that has left the tree is cleared, until a node shows the item again.
        if (this.handle instanceof NodeHandle && ((NodeHandle) this.handle).node.findHost() == null) {
            this.handle = null;
        }
        return this.handle != null;
    }

    public final boolean isValid() {
        return isAvailable();
    }
}
