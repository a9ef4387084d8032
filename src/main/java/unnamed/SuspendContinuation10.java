/*
 * Continuation for a suspending TaskRunner.measureAndRun call. It keeps the state label, spilled
 * locals and the resumed result, and on resume calls measureAndRun again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation10 extends ContinuationImpl {
    public int label;
    public long spilledLong;
    public String spilledString;
    public final TaskRunner runner;
    public Object result;

    public SuspendContinuation10(TaskRunner taskRunner, Continuation scopedJob) {
        super(scopedJob);
        this.runner = taskRunner;
    }

    @Override // unnamed.ScopedJob
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells measureAndRun that it is being resumed with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.runner.measureAndRun(null, null, this);
    }
}
