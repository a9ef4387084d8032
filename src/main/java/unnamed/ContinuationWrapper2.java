/*
 * Resumption state for a suspending PagedSource.prefetchPages call. On resume it stores the
 * result, sets the sign bit of label to mark a resumption, and re-enters prefetchPages with this
 * same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper2 extends ContinuationImpl {

    public final PagedSource delegate;
    public Object result;
    public int label;
    public int offset;
    public int index;

    public ContinuationWrapper2(PagedSource source, Continuation completion){
        super(completion);
        this.delegate = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return delegate.prefetchPages(this);
    }
}
