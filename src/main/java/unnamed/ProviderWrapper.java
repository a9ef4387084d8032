package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import javax.inject.Provider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** A provider made from a Kotlin function: each get() runs the function. */
public final class ProviderWrapper implements FunctionAdapter, Provider {
    /** The wrapped provider: a Function0 or a Function1. */
    public final Function action;

    public ProviderWrapper(Function action1) {
        this.action = action1;
    }

    @Override
    public final Object get() {
        return ((Function0) this.action).invoke();
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.action;
    }

    /**
     * Compares what the other wrapper provides with this action, so any wrappers with equal
     * actions are equal. hashCode uses the same action.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ProviderWrapper) {
            Function provide = ((FunctionAdapter) obj).getFunctionDelegate();
            return Intrinsics.areEqual(this.action, provide);
        }
        return false;
    }

    public final int hashCode() {
        return this.action.hashCode();
    }
}
