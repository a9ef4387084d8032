/*
 * Resumption frame for an Owner: invokeSuspend saves the result, sets the top bit of flags, then
 * re-enters owner.dispatch, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {

	public final Owner owner;
	public Object result;
	public StateBox state;
	public int flags;

	public SuspendingContinuation(Owner owner, Continuation scopedJob) {
		super(scopedJob);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.flags |= 0x80000000;
		return this.owner.dispatch(null, this);
	}

}
