/*
 * Modifier node that links itself into a BoundsTracker on attach. When the tracker has a callback,
 * it also registers a rect callback for its layout node's id with the owner's rect manager,
 * chained after any callback already held for that id. On detach it clears the tracker link if the
 * link still points to it and unregisters the callback.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;

public final class TileRectAttachment extends ModifierNodeBase {
    public RectCallback registration;
    public final BoundsTracker holder;

    public TileRectAttachment(BoundsTracker holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAttach() {
        holder.node = this;
        if (holder.callback != null) {
            BridgeFunction receiver = new BridgeFunction(2, this, holder);
            LayoutTreeNode track = layoutNode;
            int key = track.id;
            RectRegistry rm = CoroutineLauncher.requireOwner(track).getRectManager();
            RectCallbackMap binder = rm.callbacks;
            binder.getClass();
            MutableIntObjectMap subscribers = binder.byId;
            RectCallback item = new RectCallback(binder, key, this, receiver);
            // An empty id slot takes the new callback as head, which makes curr equal item and
            // skips the chain walk.
            Object previous = subscribers.get(key);
            if (previous == null) {
                subscribers.put(key, item);
                previous = item;
            }
            RectCallback curr = (RectCallback) previous;
            if (curr != item) {
                // Appends the new callback at the end of the chain for this id.
                while (true) {
                    RectCallback next = curr.next;
                    if (next == null) {
                        break;
                    }
                    curr = next;
                }
                curr.next = item;
            }
            LayoutTreeNode selfTrack = layoutNode;
            // For a node whose slot is not -4, bits 63 and 60 of the word at index + 2 in the
            // manager's rect data are set and the other bits are kept.
            if (selfTrack.slot != -4) {
                RectArray bits = rm.rects;
                int idx = rm.indexOf(selfTrack);
                long[] arr = (long[]) bits.data;
                arr[idx + 2] = arr[idx + 2] & 0x6FFFFFFFFFFFFFFFL | 0x9000000000000000L;
            }
            // The manager is marked dirty and invalidated after each registration, even when the
            // bit update was skipped.
            rm.dirty = true;
            rm.invalidate();
            registration = item;
        }
    }

    @Override
    public final void onDetach() {
        // The link is cleared only if it still points here, so a newer node attached to the same
        // tracker keeps its link.
        if (holder.node == this) {
            holder.node = null;
        }
        RectCallback reg = registration;
        // With no callback on the tracker at attach time there is no registration, and detach only
        // clears the link.
        if (reg != null) {
            reg.unregister();
        }
        registration = null;
    }
}
