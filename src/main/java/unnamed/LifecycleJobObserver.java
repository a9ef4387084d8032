/*
 * Ties a coroutine job to a lifecycle. On the start event it launches a CoroutineTaskRunner over
 * the source and the task in the scope, and stores the job in the shared holder. On the stop event
 * it cancels and clears that job. On ON_DESTROY it resumes the given continuation with Unit.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CancellableContinuation;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleJobObserver implements LifecycleEventObserver {
    public final ValueHolder $jobHolder;
    public final Lifecycle.Event $startEvent;
    public final Lifecycle.Event $stopEvent;
    public final StateSource $source;
    public final CancellableContinuation $onDestroy;
    public final CoroutineScope scope;
    public final SuspendingTask ui;

    public LifecycleJobObserver(Lifecycle.Event startEvent, ValueHolder jobHolder,
                                CoroutineScope coroutineScope, Lifecycle.Event stopEvent,
                                CancellableContinuation eventHandler, StateSource source,
                                SuspendingTask ui) {
        this.$startEvent = startEvent;
        this.$jobHolder = jobHolder;
        this.scope = coroutineScope;
        this.$stopEvent = stopEvent;
        this.$onDestroy = eventHandler;
        this.$source = source;
        this.ui = ui;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event onStartAction = this.$startEvent;
        ValueHolder jobRef = this.$jobHolder;
        if (event == onStartAction) {
            // The returned Job is kept in the holder so that a later stop event can find and
            // cancel it.
            jobRef.value = CoroutineLauncher.launchCoroutine(this.scope, null, new CoroutineTaskRunner(this.$source, this.ui, null, 13), 3);
            return;
        }
        // This check does not return, so when the stop event is ON_DESTROY, a single call both
        // cancels the job and resumes the continuation.
        if (event == this.$stopEvent) {
            Job job = (Job) jobRef.value;
            if (job != null) {
                job.cancel(null);
            }
            jobRef.value = null;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.$onDestroy.resumeWith(Unit.INSTANCE);
        }
    }
}
