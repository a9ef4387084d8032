/*
 * A step that writes the scope's value at index 0 to the collector. The shared DEFAULT instance
 * uses result type 1, dispatch group 0 and flags 2.
 */
package unnamed;

public final class ArgForwardingStep extends BaseStep {
    public static final ArgForwardingStep DEFAULT = new ArgForwardingStep(1, 0, 2);

    @Override
    public final void execute(ExecutionScope scope, SlotWriter slots, Sink collector, Cursor iter, Progress frameStack) {
        collector.write(scope.get(0));
    }

    public ArgForwardingStep(int resultType, int dispatchGroup, int flags) {
        super(resultType, dispatchGroup, flags);
    }
}
