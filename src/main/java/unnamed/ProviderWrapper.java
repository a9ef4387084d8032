package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderWrapper implements ValueProvider2 {
    public final Function1 action;

    public ProviderWrapper(Function1 action1) {
        this.action = action1;
    }

    @Override // unnamed.ValueProvider2
    public final ValueSource provide() {
        return this.action;
    }

    /**
     * Compares what the other wrapper provides with this action, so any wrappers with equal
     * actions are equal. hashCode uses the same action.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ProviderWrapper) {
            ValueSource provide = ((ValueProvider2) obj).provide();
            return Intrinsics.areEqual(this.action, provide);
        }
        return false;
    }

    public final int hashCode() {
        return this.action.hashCode();
    }
}
