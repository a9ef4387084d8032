package unnamed;

/**
 * A modifier node that can hold the focus of its host's focus tree (FocusOwner).
 */
public class FocusTargetNode extends LayoutNode {
    /** The focus tree of the host the node is attached to; set when it attaches. */
    public FocusOwner owner;

    public FocusTargetNode() {
        this.kindMask = 0x400;
    }

    /** Makes this node the focused target of its tree; false when it is not attached to one. */
    public final boolean requestFocus() {
        FocusOwner owner = this.owner;
        if (!this.isAttached || owner == null) {
            return false;
        }
        owner.focusedTarget = this;
        owner.dispatchFocusChanges();
        owner.bringIntoView(owner.layoutNodeOf(this));
        return true;
    }

    /** Takes the focus arriving from the given direction (a FocusDirection value). */
    public final Boolean requestFocus(int direction) {
        return requestFocus();
    }

    /**
     * Active while this node holds the focus, ActiveParent while the focused target lies in this
     * node's layout node or below it (the root target: anywhere), else Inactive.
     */
    public final FocusState getFocusState() {
        FocusOwner owner = this.owner;
        FocusTargetNode focused = owner != null ? owner.focusedTarget : null;
        if (focused == null) {
            return FocusState.Inactive;
        }
        if (focused == this) {
            return FocusState.Active;
        }
        if (this == owner.rootTarget) {
            return FocusState.ActiveParent;
        }
        LayoutTreeNode own = owner.layoutNodeOf(this);
        for (LayoutTreeNode node = owner.layoutNodeOf(focused); node != null; node = node.parent) {
            if (node == own) {
                return FocusState.ActiveParent;
            }
        }
        return FocusState.Inactive;
    }

    /** Checks the focus again: a node that left its tree gives up the focus it held. */
    public final void resetFocusState() {
        FocusOwner owner = this.owner;
        if (!this.isAttached && owner != null && owner.focusedTarget == this) {
            owner.focusedTarget = null;
            owner.dispatchFocusChanges();
        }
    }
}
