/*
 * Continuation frame for ScrollStepper.runStep that stores the resumed result and enters runStep
 * again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationCollector extends ContinuationImpl {
    public Object result;
    public final ScrollStepper this$0;
    public int label;

    public ContinuationCollector(ScrollStepper scrollStepper, Continuation scopedJob) {
        super(scopedJob);
        this.this$0 = scrollStepper;
    }

    @Override // unnamed.ScopedJob
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // frame as being resumed, not newly created.
        this.label |= Integer.MIN_VALUE;
        // The float argument is 0.0f here because the frame, not that argument, carries the state
        // being resumed.
        return this.this$0.runStep(0.0f, this);
    }
}
