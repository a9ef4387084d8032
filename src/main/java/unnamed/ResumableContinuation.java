/*
 * Resumption frame for SourceCollector.collect: invokeSuspend saves the resumed value in result,
 * sets the sign bit of label while keeping its low bits, and calls collect again with this frame
 * and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SourceCollector body;

    public ResumableContinuation(SourceCollector body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.body.collect(null, this);
    }
}
