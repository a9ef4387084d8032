package unnamed;

import android.os.Message;
import java.util.ArrayList;

/**
 * A Message of HandlerWrapper2's pool. send delivers it to its target; either way dispatch hands
 * the holder back to the pool (at most 50 are kept).
 */
public final class MessageHolder {
    public Message message;

    public final void send() {
        this.message.sendToTarget();
        dispatch();
    }

    public final void dispatch() {
        this.message = null;
        ArrayList pool = HandlerWrapper2.messagePool;
        synchronized (pool) {
            if (pool.size() < 50) {
                pool.add(this);
            }
        }
    }
}
