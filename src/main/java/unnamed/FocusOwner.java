package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The focus tree of one host: its root target and the target that holds focus, if any. Its
 * targets are the focus target nodes among the elements of the host's layout tree (root).
 */
public final class FocusOwner {
    public final FocusTargetNode rootTarget;
    public FocusTargetNode focusedTarget;
    public boolean invalidated;
    /** The root of the layout tree whose focus targets this tree holds; set by its host. */
    public LayoutTreeNode root;

    public FocusOwner(FocusTargetNode rootTarget) {
        this.rootTarget = rootTarget;
    }

    public final FocusTargetNode getFocusedTarget() {
        return this.focusedTarget;
    }

    /**
     * Marks the tree for a new focus search, after nothing is left holding focus.
     */
    public final void invalidate() {
        this.invalidated = true;
    }

    /**
     * Finds the target focus moves to in direction (1 next and 2 previous in tree order; 3 left,
     * 4 right, 5 up, 6 down: the nearest target whose centre lies that way from from, or from the
     * focused target when from is null) and hands it to onFound, whose answer is returned. False
     * when there is no such target.
     */
    public final Boolean moveFocus(int direction, FloatRect from, Function1 onFound) {
        ArrayList<FocusTargetNode> targets = new ArrayList<>();
        ArrayList<FloatRect> bounds = new ArrayList<>();
        collectTargets(root, targets, bounds);
        int current = targets.indexOf(focusedTarget);
        FloatRect origin = from != null ? from : current >= 0 ? bounds.get(current) : null;
        FocusTargetNode found = null;
        if (direction == 1 || direction == 2) {
            int next = direction == 1 ? current + 1 : (current >= 0 ? current : targets.size()) - 1;
            found = next >= 0 && next < targets.size() ? targets.get(next) : null;
        } else if (direction >= 3 && direction <= 6) {
            float nearest = Float.MAX_VALUE;
            for (int i = 0; i < targets.size(); i++) {
                if (i == current) {
                    continue;
                }
                FloatRect rect = bounds.get(i);
                // Entering the tree (nothing to start from) takes the first target in tree order.
                if (origin == null) {
                    found = targets.get(i);
                    break;
                }
                float dx = (rect.left + rect.right - origin.left - origin.right) / 2;
                float dy = (rect.top + rect.bottom - origin.top - origin.bottom) / 2;
                boolean ahead = direction == 3 ? dx < 0 : direction == 4 ? dx > 0 : direction == 5 ? dy < 0 : dy > 0;
                float distance = dx * dx + dy * dy;
                if (ahead && distance < nearest) {
                    nearest = distance;
                    found = targets.get(i);
                }
            }
        }
        if (found == null) {
            return false;
        }
        return (Boolean) onFound.invoke(found);
    }

    /** Focus leaves the host in direction: the focused target lets it go; true when one held it. */
    public final boolean exitFocus(int direction) {
        boolean held = focusedTarget != null;
        focusedTarget = null;
        invalidate();
        dispatchFocusChanges();
        return held;
    }

    /**
     * Scrolls each vertical scroll above node by the least that shows the node in its viewport
     * (its top, when it is taller than the viewport), as a focused node is brought into view.
     */
    public final void bringIntoView(LayoutTreeNode node) {
        int top = 0;
        for (LayoutTreeNode child = node; child != null && child.parent != null; child = child.parent) {
            LayoutTreeNode parent = child.parent;
            top += child.y;
            for (int i = 0; i < parent.elements.size(); i++) {
                if (parent.elements.get(i) instanceof LayoutOps.ScrollModifier) {
                    ScrollPosition scroll = ((LayoutOps.ScrollModifier) parent.elements.get(i)).scroll;
                    int[] viewport = parent.contentBox(i);
                    int above = viewport[1] - top;
                    int below = top + node.height - viewport[1] - viewport[3];
                    if (above > 0) {
                        scroll.scrollTo(scroll.getValue() - above);
                    } else if (below > 0) {
                        scroll.scrollTo(scroll.getValue() + Math.min(below, -above));
                    }
                }
            }
        }
    }

    /** The focus states last told to the tree's focus change listeners. */
    private final java.util.WeakHashMap<FocusChangeListener, FocusState> told = new java.util.WeakHashMap<>();

    /**
     * Tells each focus change listener of the tree whose focus state changed: Active when its node
     * holds the focused target, ActiveParent when a node below it does, else Inactive.
     */
    public final void dispatchFocusChanges() {
        LayoutTreeNode focusedNode = focusedTarget != null ? layoutNodeOf(focusedTarget) : null;
        ArrayList<LayoutTreeNode> pending = new ArrayList<>();
        if (root != null) {
            pending.add(root);
        }
        while (!pending.isEmpty()) {
            LayoutTreeNode node = pending.remove(pending.size() - 1);
            FocusState state = FocusState.Inactive;
            for (LayoutTreeNode n = focusedNode; n != null; n = n.parent) {
                if (n == node) {
                    state = n == focusedNode ? FocusState.Active : FocusState.ActiveParent;
                    break;
                }
            }
            for (Modifier element : node.elements) {
                if (element instanceof FocusChangeListener && told.put((FocusChangeListener) element, state) != state) {
                    ((FocusChangeListener) element).onFocusChanged(state);
                }
            }
            pending.addAll(node.children);
        }
    }

    /** The focused target's bounds in the root's space; null when no target holds focus. */
    public final FloatRect focusedBounds() {
        ArrayList<FocusTargetNode> targets = new ArrayList<>();
        ArrayList<FloatRect> bounds = new ArrayList<>();
        collectTargets(root, targets, bounds);
        int current = targets.indexOf(focusedTarget);
        return current >= 0 ? bounds.get(current) : null;
    }

    /** The layout node of this tree whose elements hold node, or null. */
    public final LayoutTreeNode layoutNodeOf(LayoutNode node) {
        ArrayList<LayoutTreeNode> pending = new ArrayList<>();
        if (root != null) {
            pending.add(root);
        }
        while (!pending.isEmpty()) {
            LayoutTreeNode candidate = pending.remove(pending.size() - 1);
            if (candidate.elements.contains(node)) {
                return candidate;
            }
            pending.addAll(candidate.children);
        }
        return null;
    }

    /** The focus targets of node's subtree in tree order, with their node's bounds; each joins this tree. */
    private void collectTargets(LayoutTreeNode node, ArrayList<FocusTargetNode> targets, ArrayList<FloatRect> bounds) {
        if (node == null) {
            return;
        }
        for (Modifier element : node.elements) {
            if (element instanceof FocusTargetNode) {
                FocusTargetNode target = (FocusTargetNode) element;
                target.owner = this;
                target.isAttached = true;
                long offset = node.mapPosition(root, 0L);
                float left = -Float.intBitsToFloat((int) (offset >> 32));
                float top = -Float.intBitsToFloat((int) offset);
                targets.add(target);
                bounds.add(new FloatRect(left, top, left + node.width, top + node.height));
            }
        }
        for (LayoutTreeNode child : node.children) {
            collectTargets(child, targets, bounds);
        }
    }
}
