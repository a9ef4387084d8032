/*
 * Step that reads three ints from the execution scope and passes them in order to the slot
 * writer's moveNode; its other arguments are not used.
 */
package unnamed;

public final class TripleVertexOp extends BaseStep {
    public static final TripleVertexOp DEFAULT = new TripleVertexOp(3, 0, 2);

    @Override
    public final void apply(ExecutionScope executionScope, SlotWriter slotWriter, Sink sink, Cursor cursor, Progress progress) {
        slotWriter.moveNode(executionScope.getInt(0), executionScope.getInt(1), executionScope.getInt(2));
    }

    public TripleVertexOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
