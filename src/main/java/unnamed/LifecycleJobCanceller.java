package unnamed;

import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Cancels the job in its coroutine context once the lifecycle reaches DESTROYED.
 */
public final class LifecycleJobCanceller implements LifecycleEventObserver, CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleJobCanceller(Lifecycle lifecycle, CoroutineContext converter) {
        converter.getClass();
        this.lifecycle = lifecycle;
        this.coroutineContext = converter;
        // A lifecycle that is already destroyed cancels the job at construction, since no later
        // event would.
        if (((ObservedLifecycle) lifecycle).state == LifecycleState.DESTROYED) {
            Job cancellableJob = (Job) converter.create(ContextKeys.JOB);
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
    }

    @Override // unnamed.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // unnamed.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        Lifecycle lifecycle = this.lifecycle;
        if (((ObservedLifecycle) lifecycle).state.compareTo(LifecycleState.DESTROYED) <= 0) {
            // Stops observing before cancelling, so the job is cancelled only once.
            lifecycle.removeObserver(this);
            ContextKeys jobKey = ContextKeys.JOB;
            Job cancellableJob = (Job) this.coroutineContext.create(jobKey);
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
    }
}
