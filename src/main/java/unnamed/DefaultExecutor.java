/*
 * Holds one shared step whose execute ignores every argument except the sink and calls its i
 * method; DEFAULT is built with 0, 0 and 3.
 */
package unnamed;

public final class DefaultExecutor
        extends BaseStep {
    public static final DefaultExecutor DEFAULT = new DefaultExecutor(0, 0, 3);

    public DefaultExecutor(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void execute(ExecutionScope executionScope, se slotWriter, o63 sink, kr2 cursor, Progress progress) {
        sink.i();
    }
}
