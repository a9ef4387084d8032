package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/** Reads a state flow's current value each time it is invoked. */
public final class FlowSupplier implements Function0 {
    public final int kind;
    public final StateFlow flow;

    public FlowSupplier(int kind, StateFlow flow) {
        this.kind = kind;
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        return this.flow.getValue();
    }
}
