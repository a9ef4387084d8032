/*
 * Shared collector that ignores every value and continuation and returns Unit at once.
 */
package unnamed;

import kotlin.Unit;

public final class NoOpHandler implements ValueCollector {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public final Object handle(Object value, Resumable continuation) {
        return Unit.INSTANCE;
    }
}
