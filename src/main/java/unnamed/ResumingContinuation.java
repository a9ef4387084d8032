/*
 * Continuation object for SearchClient.search, holding its saved tag, result and label between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumingContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final SearchClient stateMachine;

    public ResumingContinuation(SearchClient searchClient, Continuation scopedJob) {
        super(scopedJob);
        this.stateMachine = searchClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.search(this);
    }
}
