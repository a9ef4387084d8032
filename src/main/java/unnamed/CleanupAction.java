/*
 * Performs one teardown routine picked by an integer kind, casting the stored target to the type
 * that branch needs. The routines clear an observer, disable and drop a callback, stop a refresh
 * controller, cancel a job and drop a captioning listener, or set a flag to false. Kind 5 takes
 * apart a whole tree of dispatcher nodes; any other kind cancels a continuation. Each branch works
 * only on its target and returns at once.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import java.util.ArrayDeque;

import kotlinx.coroutines.Job;
import android.view.accessibility.CaptioningManager;

/**
 * Runs one teardown chosen by kind. Target must have the type that kind expects, or onDispose throws
 * ClassCastException.
 */
public final class CleanupAction extends DisposeHandler {
    public final int kind;
    /**
     * Owner object whose type depends on kind; it is cast only when onDispose runs.
     */
    public final Object target;

    public CleanupAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDispose() {
        Object owner = target;
        // Kinds 0 to 5 select a specific teardown. Any other kind treats target as a
        // CancellableContinuation.
        switch (kind) {
            case 0:
                ((ObserverHolder) owner).observer = null;
                return;
            case 1: {
                CallbackHost dialog = (CallbackHost) owner;
                // The callback is switched off before the host drops it, so any other holder of
                // the same callback object sees it disabled.
                CancellableCallback callback = dialog.callback;
                if (callback != null) {
                    callback.enabled = false;
                }
                dialog.callback = null;
                return;
            }
            case 2: {
                RefreshController controller = (RefreshController) owner;
                // Refresh is called only after stopped is set and pendingCount is zeroed, so it
                // runs against the stopped state.
                controller.stopped = true;
                controller.pendingCount = 0;
                controller.refresh();
                return;
            }
            case 3: {
                ListState state = (ListState) owner;
                Job job = state.job;
                if (job != null) {
                    job.cancel(null);
                }
                state.job = null;
                // The manager comes from a Kotlin Lazy, so reading it here builds it if it was not
                // yet built; a null manager skips the listener removal.
                CaptioningManager manager = (CaptioningManager)
                        ((kotlin.Lazy) state.store.captioningManager).getValue();
                if (manager != null) {
                    manager.removeCaptioningChangeListener(state.listener);
                }
                return;
            }
            case 4: {
                MutableValue flag = (MutableValue) owner;
                if (flag != null) {
                    flag.setValue(Boolean.FALSE);
                }
                return;
            }
            case 5: {
                // Tears down the node and all its descendants, breadth first.
                DispatcherNode root = (DispatcherNode) owner;
                // ensureActive runs before any node is changed; the root is marked disposed here
                // and again when it leaves the queue.
                root.ensureActive();
                root.disposed = true;
                // A FIFO queue gives breadth-first order: each node appends its children before
                // clearing its own sets, so a parent is handled before any of its children.
                ArrayDeque pending = new ArrayDeque();
                pending.addLast(root);
                while (!pending.isEmpty()) {
                    DispatcherNode entry = (DispatcherNode) pending.removeFirst();
                    entry.disposed = true;
                    LinkedObjectSet left = entry.inputHandlers;
                    LinkedObjectSet rightCopy = entry.callbacks;
                    LinkedObjectSet children = entry.children;
                    Object[] elements = children.elements;
                    long[] meta = children.metadata;
                    int slot = children.head;
                    while (slot != Integer.MAX_VALUE) {
                        // A slot's next index sits in bits 31 to 61 of its metadata word;
                        // Integer.MAX_VALUE ends the chain, so an empty set skips the loop.
                        int next = (int) ((meta[slot] >> 31) & 0x7FFFFFFFL);
                        pending.addLast((DispatcherNode) elements[slot]);
                        slot = next;
                    }
                    // The walk runs over a copy of the callbacks set; the original is cleared only
                    // after each callback has left all three registry collections.
                    LinkedObjectSet backCallbacks = UiUtils.copySet(rightCopy);
                    Object[] callbacks = backCallbacks.elements;
                    long[] callbackMeta = backCallbacks.metadata;
                    slot = backCallbacks.head;
                    while (slot != Integer.MAX_VALUE) {
                        int next = (int) ((callbackMeta[slot] >> 31) & 0x7FFFFFFFL);
                        BackCallback cb = (BackCallback) callbacks[slot];
                        // The registry is always taken from the root, so callbacks of descendants
                        // are removed from the root's registry as well.
                        CallbackRegistry handler = root.registry;
                        handler.getClass();
                        cb.getClass();
                        handler.activeCallbacks.remove(cb);
                        handler.enabledCallbacks.remove(cb);
                        handler.registeredCallbacks.remove(cb);
                        // The dispatcher link is cleared before onRemoved runs.
                        cb.dispatcher = null;
                        cb.onRemoved();
                        slot = next;
                    }
                    rightCopy.clear();
                    LinkedObjectSet callbacksCopy2 = UiUtils.copySet(left);
                    Object[] callbackValues = callbacksCopy2.elements;
                    long[] callbackMeta2 = callbacksCopy2.metadata;
                    slot = callbacksCopy2.head;
                    while (slot != Integer.MAX_VALUE) {
                        int next = (int) ((callbackMeta2[slot] >> 31) & 0x7FFFFFFFL);
                        ((EventInput) callbackValues[slot]).detach();
                        slot = next;
                    }
                    left.clear();
                    children.clear();
                    // Each entry is unlinked from its parent's children; for the root this
                    // detaches the subtree from the rest of the tree.
                    DispatcherNode parent = entry.parent;
                    if (parent != null) {
                        LinkedObjectSet parentChildren = parent.children;
                        if (parentChildren != null) {
                            parentChildren.remove(entry);
                        }
                    }
                    entry.parent = null;
                }
                return;
            }
            default:
                ((CancellableContinuation) owner).cancel(null);
        }
    }
}
