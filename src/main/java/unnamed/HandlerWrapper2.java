/*
 * Wraps an Android Handler and forwards posts, sends and removals to it. The messages it obtains
 * are wrapped in holders drawn from a static pool shared by all instances.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper2 {
    /**
     * Shared by every wrapper, so each access goes through the list's own lock; 50 is only its
     * initial capacity, not a limit.
     */
    public static final ArrayList messagePool = new ArrayList(50);
    public final Handler handler;

    public HandlerWrapper2(Handler handler) {
        this.handler = handler;
    }

    public static MessageHolder acquireMessage() {
        MessageHolder messageHolder;
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // Takes the last holder, so removal shifts nothing; an empty pool yields a newly made
            // holder.
            messageHolder = arrayList.isEmpty()
                    ? new MessageHolder()
                    : (MessageHolder) arrayList.remove(arrayList.size() - 1);
        }
        return messageHolder;
    }

    public final MessageHolder obtainMessage(int what, Object obj) {
        MessageHolder messageHolderAcquireMessage = acquireMessage();
        messageHolderAcquireMessage.message = handler.obtainMessage(what, obj);
        return messageHolderAcquireMessage;
    }

    public final void post(Runnable runnable) {
        handler.post(runnable);
    }

    public final void removeMessages(int what) {
        // A what of 0 is rejected before any message is removed.
        Assertions.checkArgument(what != 0);
        handler.removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }
}
