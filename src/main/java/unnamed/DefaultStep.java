/*
 * A step that only advances the collector and writes nothing. The shared DEFAULT uses result type
 * 0, dispatch group 0 and flags 3.
 */
package unnamed;

public final class DefaultStep extends BaseStep {
    public static final DefaultStep DEFAULT = new DefaultStep(0, 0, 3);

    @Override
    public final void execute(ExecutionScope scope, SlotWriter slots, Sink collector, Cursor iter, Progress frameStack) {
        collector.advance();
    }

    public DefaultStep(int resultType, int dispatchGroup, int flags) {
        super(resultType, dispatchGroup, flags);
    }
}
