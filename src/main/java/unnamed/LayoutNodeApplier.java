/*
 * Applies tree edits to Track nodes. current is the node being edited. appendValue pushes current
 * onto the stack and descends into a child, endGroup pops back to the parent, and the insert, move
 * and remove calls act on current's children. skipGroup reuses current in place: it reattaches its
 * interop view, resets and detaches its modifier chain, and gives it a fresh semantics id. It then
 * re-registers the node with its owner's maps, rect manager and autofill tracking, reattaches the
 * chain, and schedules a relayout. clear empties the stack and removes everything under the root.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class LayoutNodeApplier implements TreeApplier {
    public final Object root;
    /**
     * Holds the ancestors of current. appendValue and endGroup must pair up, since endGroup on an
     * empty stack throws IndexOutOfBoundsException.
     */
    public final ArrayList stack;
    public Object current;

    public LayoutNodeApplier(Track root) {
        this.root = root;
        this.stack = new ArrayList();
        this.current = root;
    }

    public final void clear() {
        this.stack.clear();
        this.current = this.root;
        ((Track) this.root).removeAll();
    }

    @Override
    public final void insertNode(int i, Object obj) {
        Track track = (Track) obj;
        ((Track) this.current).insertAt(i, track);
    }

    @Override
    public final void appendValue(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    @Override
    public final void skipGroup() {
        Track node = (Track) this.current;
        Stream nodes = node.nodes;
        if (!node.isAttached()) {
            ComposeLogger.reportError("onReuse is only expected on attached node");
        }
        ContainerView containerView = node.interopView;
        if (containerView != null) {
            View view = containerView.view;
            // Adds the view back if it is no longer parented here; otherwise resets it through the
            // callback.
            if (view.getParent() != containerView) {
                containerView.addView(view);
            } else {
                containerView.resetCallback.invoke();
            }
        }
        ReuseHandler reuseHandler = node.reuseHandler;
        if (reuseHandler != null) {
            reuseHandler.reset(false);
        }
        node.placed = false;
        // A deactivated node only clears its flag. Otherwise, attached chain nodes go through
        // three full passes in order: reset, then runDetach, then markAsDetached. Each pass covers
        // the whole chain before the next pass starts.
        if (node.deactivated) {
            node.deactivated = false;
        } else {
            ChainNode head = node.nodes.head;
            for (ChainNode chainNode = head; chainNode != null; chainNode = chainNode.child) {
                if (chainNode.attached) {
                    chainNode.reset();
                }
            }
            for (ChainNode chainNode = head; chainNode != null; chainNode = chainNode.child) {
                if (chainNode.attached) {
                    chainNode.runDetach();
                }
            }
            for (; head != null; head = head.child) {
                if (head.attached) {
                    head.markAsDetached();
                }
            }
        }
        // Keeps the old id so that the owner's node map and the autofill set can drop it after the
        // new id is assigned.
        int oldId = node.semanticsId;
        NodeOwner owner = node.owner;
        if (owner != null) {
            // Removes the node from the rect manager before its id changes; it is added back at
            // the end under the new id.
            BoundsTracker boundsTracker = ((Ratio) owner).getRectManager();
            if (boundsTracker != null) {
                boundsTracker.onNodeRemoved(node);
            }
        }
        // Takes a fresh id from the global counter; if the counter is at 41, the node gets 42.
        node.semanticsId = IdCounter.value.addAndGet(1);
        NodeOwner owner2 = node.owner;
        if (owner2 != null) {
            Ratio ratio = (Ratio) owner2;
            ratio.getLayoutNodes_2().removeKey(oldId);
            ratio.getLayoutNodes_2().put(node.semanticsId, node);
        }
        // Walks from tail to head through parent links to mark each chain node as attached before
        // runAttachLifecycle runs.
        for (ChainNode chainNode = nodes.tail; chainNode != null; chainNode = chainNode.parent) {
            chainNode.markAsAttached();
        }
        nodes.runAttachLifecycle();
        if (nodes.has(8)) {
            node.invalidateSemantics();
        }
        Track.scheduleRelayout(node);
        NodeOwner owner3 = node.owner;
        if (owner3 != null) {
            Ratio ratio = (Ratio) owner3;
            if (Ratio.isAutofillEnabled()) {
                AutofillHandler autofillHandler = ratio.getAutofillManager_2();
                if (autofillHandler != null) {
                    Ratio autofillNode = autofillHandler.autofillNode;
                    MultiHolder view = autofillHandler.view;
                    IdSet boundsCache = autofillHandler.boundsCache;
                    // Untracks the old id only if it was tracked. The new id is tracked only when
                    // the node's semantics contain TRACKED.
                    if (boundsCache.remove(oldId)) {
                        view.setTracked(autofillNode, oldId, false);
                    }
                    SemanticsConfig config = node.getSemanticsConfig();
                    if (config != null && config.props.contains(SemanticsKeys.TRACKED)) {
                        boundsCache.add(node.semanticsId);
                        view.setTracked(autofillNode, node.semanticsId, true);
                    }
                }
            }
        }
        NodeOwner owner4 = node.owner;
        if (owner4 != null) {
            BoundsTracker boundsTracker = ((Ratio) owner4).getRectManager();
            if (boundsTracker != null) {
                boundsTracker.onNodeAdded(node);
            }
        }
    }

    @Override
    public final void updateValue(int i, Object obj) {
        Track track = (Track) obj;
    }

    @Override
    public final void onStart() {
        // Notifies the root's owner, if the root has one.
        NodeOwner owner = ((Track) this.root).owner;
        if (owner != null) {
            ((Ratio) owner).onEndApplyChanges();
        }
    }

    @Override
    public final void moveNode(int i, int i2, int i3) {
        ((Track) this.current).move(i, i2, i3);
    }

    @Override
    public final Object currentKey() {
        return this.current;
    }

    @Override
    public final void removeNodes(int i, int i2) {
        ((Track) this.current).removeAt(i, i2);
    }

    @Override
    public final void endGroup() {
        ArrayList arrayList = this.stack;
        // Restores the parent saved by the matching appendValue.
        this.current = arrayList.remove(arrayList.size() - 1);
    }
}
