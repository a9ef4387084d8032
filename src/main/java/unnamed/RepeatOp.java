/*
 * Step that reads int slot 0 from the scope and calls endGroup on the writer that many times. A
 * count of zero or less ends no groups.
 */
package unnamed;

public final class RepeatOp extends BaseStep {
	public static final RepeatOp INSTANCE = new RepeatOp(1, 0, 2);

	@Override
	public final void apply(ExecutionScope scope, SlotWriter writer, Sink parameter, Cursor child, Progress link) {
		int count = scope.getInt(0);
		for (int i = 0; i < count; i++) {
			writer.endGroup();
		}
	}

	public RepeatOp(int marker, int type, int key) {
		super(marker, type, key);
	}
}
