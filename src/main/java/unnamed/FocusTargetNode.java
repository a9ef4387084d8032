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
        return true;
    }

    /** Takes the focus arriving from the given direction (a FocusDirection value). */
    public final Boolean requestFocus(int direction) {
        return requestFocus();
    }
}
