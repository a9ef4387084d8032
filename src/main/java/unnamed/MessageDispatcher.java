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
        // Hands each live holder its accumulated flags and gives it a fresh builder, so each flag
        // is delivered once. The loop stops as soon as another message 1 is queued, and that
        // message continues the work.
        for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) listenerSet.listeners) {
            ValueListener listener = listenerSet.iterationListener;

            if (!holder.released && holder.needsIteration) {
                SparseBooleanKeys flagSet = holder.flags.build();
                holder.flags = new FlagsBuilder();
                holder.needsIteration = false;
                listener.onValueChanged(holder.listener, flagSet);
            }
            if (listenerSet.handler.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
