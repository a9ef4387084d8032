/*
 * Continuation frame for owner.withTimeoutOrNull. On resumption it stores the result and sets the
 * sign bit of labelState, then re-enters withTimeoutOrNull with 0, null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation4 extends ContinuationImpl {
	public Object result;

	public int labelState;
	public final DensityDelegate owner;

	public SuspendingContinuation4(DensityDelegate d, Continuation f) {
		super(f);
		this.owner = d;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		labelState |= Integer.MIN_VALUE;

		return owner.withTimeoutOrNull(0L, null, this);
	}
}
