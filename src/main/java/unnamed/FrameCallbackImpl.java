package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import kotlin.jvm.functions.Function0;

/**
 * Waits for the next frame, then posts the loadable to the handler, so deferred work runs after
 * the frame that was being drawn.
 */
public final class FrameCallbackImpl implements Choreographer.FrameCallback {
    public final Handler handler;
    public final Function0 loadable;

    public FrameCallbackImpl(Handler handler, Function0 loadable) {
        this.handler = handler;
        this.loadable = loadable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        handler.post(loadable::invoke);
    }
}
