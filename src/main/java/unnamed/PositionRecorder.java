package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lyrics column's blocks by kind: 1 is the column's placement callback over the line slots
 * (the lines record their own places), 2 the semantics of a line already sung. Both set nothing.
 */
public final class PositionRecorder implements Function1 {
    public final int kind;
    public final Object target;

    public PositionRecorder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
