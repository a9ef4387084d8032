/*
 * Shared step that passes child's state to child.runWith, with an ItemConverter of kind 6 built
 * from next and child. It does not read its other arguments.
 */
package unnamed;

public final class BatchCallOp extends BaseStep {
	public static final BatchCallOp SHARED = new BatchCallOp(0, 0, 3);

	@Override
	public final void apply(ExecutionScope scope, SlotWriter parameter, Sink child, Cursor next, Progress link) {
		ItemConverter callback = new ItemConverter(6, next, child);
		child.runWith(child.state, callback);

	}

	public BatchCallOp(int marker, int type, int key) {
		super(marker, type, key);
	}
}
