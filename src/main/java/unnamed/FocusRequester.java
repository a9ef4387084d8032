package unnamed;

/**
 * Moves the focus of its host's focus tree (FocusOwner) to the focus target its FocusRequesterElement
 * stands before (Modifier.focusRequester): the first one after the element in its layout node's
 * chain, else the first in the node's children. Only the members the app's files call.
 */
public class FocusRequester {
    public static final Companion Companion = new Companion();

    /** The layout node whose chain last held this requester's element; set by LayoutTreeNode.setModifier. */
    LayoutTreeNode node;

    public static final class Companion {
        private final FocusRequester defaultRequester = new FocusRequester();
        private final FocusRequester cancelRequester = new FocusRequester();

        /** The requester that leaves the choice of target to the focus search. */
        public final FocusRequester getDefault() {
            return defaultRequester;
        }

        /** The requester that stops a focus move. */
        public final FocusRequester getCancel() {
            return cancelRequester;
        }
    }

    /** Makes the attached focus target the focused one of its host; false when there is none. */
    public final boolean requestFocus() {
        LayoutTreeNode root = node;
        while (root != null && root.parent != null) {
            root = root.parent;
        }
        int index = node != null ? node.elements.indexOf(new FocusRequesterElement(this)) : -1;
        FocusTargetNode target = index >= 0 && root.host != null ? firstTarget(node, index) : null;
        if (target == null) {
            return false;
        }
        target.owner = root.host.focusOwner;
        target.isAttached = true;
        return target.requestFocus();
    }

    /** The first focus target among node's elements after index, else in its children in tree order. */
    private static FocusTargetNode firstTarget(LayoutTreeNode node, int index) {
        for (int i = index + 1; i < node.elements.size(); i++) {
            if (node.elements.get(i) instanceof FocusTargetNode) {
                return (FocusTargetNode) node.elements.get(i);
            }
        }
        for (LayoutTreeNode child : node.children) {
            FocusTargetNode target = firstTarget(child, -1);
            if (target != null) {
                return target;
            }
        }
        return null;
    }
}
