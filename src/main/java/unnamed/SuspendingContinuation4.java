package unnamed;

public final class SuspendingContinuation4 extends ScopedJob {
	public Object result;

	public int labelState;
	public final DensityDelegate owner;

	public SuspendingContinuation4(DensityDelegate d, ScopedJob f) {
		super(f);
		this.owner = d;
	}

	@Override
	public final Object resumeWith(Object result) {
		this.result = result;
		// The sign bit in labelState marks a resume for the callee's state machine.
		labelState |= Integer.MIN_VALUE;

		return owner.withTimeoutOrNull(0L, null, this);
	}
}
