/*
 * Resumption frame for a Coordinator: invokeSuspend stores the result, sets the top bit of flags,
 * and re-enters owner.resume, passing itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

public final class FetchContinuation extends ContinuationImpl {

    public final Coordinator owner;
    public Object result;
    public Job job;
    public SuspendLambda delegate;
    public int flags;

    public FetchContinuation(Coordinator owner,Continuation scopedJob) {
        super(scopedJob);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(null,null,this);
    }

}
