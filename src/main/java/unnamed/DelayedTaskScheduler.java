/*
 * Contract for timed work: resume a cancellable coroutine at a given time, or run a Runnable at a
 * time in a coroutine context and get back a DelayedTask handle.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.coroutines.CoroutineContext;

public interface DelayedTaskScheduler
{
    void postAt(final long time, final CancellableContinuation continuation);
    
    DelayedTask scheduleAt(final long time, final Runnable block, final CoroutineContext context);
}
