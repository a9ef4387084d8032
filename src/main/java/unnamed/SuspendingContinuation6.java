package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation used by {@link Owner#continueSuspend}; it stores the result it is resumed with and
 * forwards it back into that method.
 */
public final class SuspendingContinuation6 extends ContinuationImpl {
	public final Owner owner;
	public long J$0;
	public long J$1;
	public Object result;
	public int label;

	public SuspendingContinuation6(Owner owner, Continuation scopedJob) {
		super(scopedJob);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit of label is set on every resume, while its lower bits keep their value.
		this.label |= Integer.MIN_VALUE;
		// Re-enters continueSuspend with zero arguments, passing this continuation and its stored
		// result.
		return this.owner.continueSuspend(0L, 0L, this);
	}
}
