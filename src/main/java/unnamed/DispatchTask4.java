/*
 * A Runnable that carries a target, a payload and an int, and chooses its action by kind when run.
 * Kind 0 passes the int and payload to a loader's listener. Kind 1 reports a DRM session
 * acquisition using a dispatcher's window and period. Kind 2 notifies each live entry in a
 * listener set. Every other kind reports the acquisition to an analytics collector held by the
 * target. The two constructors differ only in argument order.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchTask4 implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int kind;

    public final int intArg;

    public DispatchTask4(Object target, int intArg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.intArg = intArg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.intArg;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((AssetFileLoader) obj2).listener.accept(i2, obj);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) obj2;
                ((DrmSessionEventListener) obj).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, i2);
                break;
            case 2:
                CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) obj2;
                ResultCallback resultCallback = (ResultCallback) obj;
                // Iteration over a CopyOnWriteArraySet sees a snapshot, so entries added or
                // removed by a callback do not change this pass.
                Iterator it = copyOnWriteArraySet.iterator();
                while (it.hasNext()) {
                    ListenerEntry listenerHolder = (ListenerEntry) it.next();
                    // Released holders are skipped. An intArg of -1 sets no event flag, and
                    // pending is set before the callback runs.
                    if (!listenerHolder.released) {
                        if (i2 != -1) {
                            listenerHolder.eventBuilder.mark(i2);
                        }
                        listenerHolder.pending = true;
                        resultCallback.accept2(listenerHolder.listener);
                    }
                }
                break;
            default:
                MultiHolder holder = (MultiHolder) obj2;
                Pair pair2 = (Pair) obj;
                ((AnalyticsCollector) holder.secondary).onDrmSessionAcquired((Integer) pair2.first, (MediaSource.MediaPeriodId) pair2.second, i2);
                break;
        }
    }

    public DispatchTask4(Object target, Object payload, int intArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.intArg = intArg;
    }
}
