/*
 * Delayed task that, when run, resumes a suspended coroutine continuation with Unit.
 * resumeUndispatched runs the resumed code on the current thread instead of dispatching it again
 * through the target loop.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class DelayedAction extends DelayedTask {
    public final CancellableContinuation action;
    public final EventLoop target;
    
    public DelayedAction(EventLoop loop, long timeNanos, CancellableContinuation continuation) {
        super(timeNanos);
        this.target = loop;
        this.action = continuation;
    }
    
    @Override
    public void run() {
        this.action.resumeUndispatched(this.target, Unit.INSTANCE);
    }
    
    @Override
    public String toString() {
        return super.toString() + this.action;
    }
}
