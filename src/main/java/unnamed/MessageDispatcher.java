/*
 * Flushes pending listener events from a Handler callback. For each unreleased entry that has
 * pending events, it builds the flag set, resets the builder and the pending flag, and then passes
 * the flags to the set's iteration listener. It stops early once another message 1 is queued,
 * which leaves the rest pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MessageDispatcher implements Handler.Callback {
    public final ListenerSet manager;

    public MessageDispatcher(ListenerSet listenerSet) {
        this.manager = listenerSet;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerSet listenerSet = this.manager;
        for (ListenerEntry holder : (CopyOnWriteArraySet<ListenerEntry>) listenerSet.listeners) {
            ValueListener listener = listenerSet.iterationListener;

            if (!holder.released && holder.pending) {
                SparseBooleanKeys flagSet = holder.eventBuilder.build();
                holder.eventBuilder = new FlagsBuilder();
                holder.pending = false;
                listener.onValueChanged(holder.listener, flagSet);
            }
            if (listenerSet.handler.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
