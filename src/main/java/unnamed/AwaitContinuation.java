/*
 * Picks the throwable to report for a job. It uses the cause held in the job's current state when
 * there is one, and falls back to the parent's p().
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends hu {
    public final me1 job;

    public AwaitContinuation(Continuation continuation, me1 job) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String B() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable r(me1 parent) {
        // The state is read once, so both checks below see the same snapshot.
        Object state = this.job.O();
        if (state instanceof le1) {
            Throwable cause = ((le1) state).c();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof yz) {
            return ((yz) state).a;
        }
        return parent.p();
    }
}
