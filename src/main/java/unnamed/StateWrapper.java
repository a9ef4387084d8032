/*
 * Holds the resume state of a suspended TimedCallWrapper.fetch call: the result, the label, and
 * slots for three Strings and a long.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateWrapper extends ContinuationImpl {

    public final TimedCallWrapper this$0;

    public StateWrapper(TimedCallWrapper wrapper,
                         Continuation scopedJob) {
        super(scopedJob);
        this.this$0 = wrapper;
    }

    public Object result;
    public int label;
    public String arg$0;
    public String arg$1;
    public String arg$2;
    public long arg$3;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit set in label marks a resumption before fetch is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this$0.fetch(null, null, null, this);
    }
}
