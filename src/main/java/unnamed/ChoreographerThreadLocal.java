/*
 * Gives each thread its own ChoreographerHolder, built lazily on first get() from that thread's
 * Choreographer and a Handler on its Looper, then wrapped together with the holder's scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

public final class ChoreographerThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        Object placeholder = ChoreographerHolder.placeholder;
        Choreographer choreographer = Choreographer.getInstance();
        Looper looper = Looper.myLooper();

        if (looper != null) {
            Handler handler = HandlerFactory.create(looper);
            ChoreographerHolder holder = new ChoreographerHolder(choreographer, handler);
            return ComposeUtils.wrap(holder, holder.scheduler);
        }
        // Threads without a Looper fail here.
        Assert.fail("no Looper on this thread");
        return null;
    }
}
