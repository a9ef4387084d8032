/*
 * Defines a step that reads a node, a context holder and a movable-content key from scope slots 0,
 * 2 and 1 respectively, builds a key with Networks.buildKey, and inserts it through the holder
 * using the slot writer.
 */
package unnamed;

public final class ApplyStep extends BaseStep {
    public static final ApplyStep DEFAULT;

    @Override
    public final void apply(ExecutionScope executionScope, SlotWriter slotWriter, Sink sink, Cursor cursor, Progress progress) {
        ComposerNode node = (ComposerNode) executionScope.get(0);
        MovableContentKey key = (MovableContentKey) executionScope.get(2);
        ComposerContextHolder composerContext = (ComposerContextHolder) executionScope.get(1);
        composerContext.insertNode(key, Networks.buildKey(node, key, sink, null), slotWriter);
    }

    public ApplyStep(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    static {
        ApplyStep applyStep = new ApplyStep(0, 3, 1);
        DEFAULT = applyStep;
    }
}
