/*
 * Ties a coroutine context's Job to an Android Lifecycle. The Job is cancelled at once if the
 * lifecycle is already destroyed when the object is built; otherwise it is cancelled when a state
 * change finds the lifecycle destroyed, and the object then unregisters itself. The constructor
 * does not add the object as an observer, so it must be registered elsewhere for onStateChanged to
 * run.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleJobCanceller implements LifecycleEventObserver, CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleJobCanceller(Lifecycle lifecycle, CoroutineContext converter) {
        // Fails with NullPointerException on a null context before any field is set.
        converter.getClass();
        this.lifecycle = lifecycle;
        this.coroutineContext = converter;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // A context without a Job has nothing to cancel, so nothing happens.
            Job cancellableJob = (Job) converter.get(Job.Key);
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        Lifecycle lifecycle = this.lifecycle;
        // DESTROYED is the lowest Lifecycle.State, so this comparison holds only in the destroyed
        // state.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Job cancellableJob = (Job) this.coroutineContext.get(Job.Key);
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
    }
}
