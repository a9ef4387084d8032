/*
 * Process-wide LifecycleOwner that turns activity start counts into lifecycle events on one
 * LifecycleRegistry. activityStarted increments startedCounter and acts only when it reaches 1:
 * with a resume pending it emits ON_START and clears the flag, otherwise it cancels
 * delayedPauseRunnable on handler. Once the flag is cleared, handler must be assigned before the
 * next first start, since it is dereferenced without a check.
 */
package unnamed;

import android.os.Handler;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public boolean isFirstStart = true;
    /**
     * Starts true so that the very first activity start emits ON_START.
     */
    public boolean isResumePending = true;
    /**
     * Null after construction; only the path that cancels the delayed pause reads it.
     */
    public Handler handler;
    public final LifecycleRegistry lifecycleRegistry;
    public final TaskRunnable3 delayedPauseRunnable;
    public final ProcessStartListener initializationListener;
    public int resumedCounter;
    public int startedCounter;

    public ProcessLifecycleOwner() {
        super();
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // This exact runnable instance is the one removed from handler, so it must not be
        // replaced.
        this.delayedPauseRunnable = new TaskRunnable3(24, this);
        this.initializationListener = new ProcessStartListener(this);
    }

    public final void activityStarted() {
        this.startedCounter += 1;
        // Only the transition from zero to one started activity matters; further starts just raise
        // the count.
        if (this.startedCounter == 1) {
            if (this.isResumePending) {
                // The very first start, and each first start after ON_STOP went out, emits
                // ON_START; other first starts only cancel a pending delayed pause.
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                this.isResumePending = false;
            } else {
                final Handler handler = this.handler;
                // Throws NullPointerException if handler was never assigned.
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
