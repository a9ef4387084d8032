package unnamed;

import kotlin.jvm.functions.Function1;

/** One callback registered for a layout node's id in a RectCallbackMap, chained to the next for the same id. */
public final class RectCallback {
    public final RectCallbackMap binder;
    public final int key;
    public final Object node;
    public final Function1 callback;
    public RectCallback next;

    public RectCallback(RectCallbackMap binder, int key, Object node, Function1 callback) {
        this.binder = binder;
        this.key = key;
        this.node = node;
        this.callback = callback;
    }

    /** Unlinks this callback from its id's chain; the next one heads the chain when this one did. */
    public void unregister() {
        RectCallback head = (RectCallback) binder.byId.get(key);
        if (head == this) {
            if (next == null) {
                binder.byId.remove(key);
            } else {
                binder.byId.set(key, next);
            }
            return;
        }
        for (RectCallback curr = head; curr != null; curr = curr.next) {
            if (curr.next == this) {
                curr.next = next;
                return;
            }
        }
    }
}
