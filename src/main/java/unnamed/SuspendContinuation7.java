/*
 * Continuation that carries the state of a suspended owner.fetch call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation7 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SearchClient owner;

    public SuspendContinuation7(SearchClient libraryClient, Continuation scopedJob) {
        super(scopedJob);
        this.owner = libraryClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, and fetch is re-entered with this
        // object so it continues from its saved label; the first argument goes in as null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
