package unnamed;

import java.util.HashMap;

/** The back gesture in progress: its callback, its key and the states of the gestures by key. */
public final class BackHandlerStack {
    public Object activeCallback;
    public int activeKey;
    public BackCallbackState pendingState;
    public final HashMap states = new HashMap();
    public final BackStatus status = new BackStatus();

    public final BackCallbackState findState(int key) {
        return (BackCallbackState) this.states.get(key);
    }
}
