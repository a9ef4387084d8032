/*
 * Gives cancel handlers a readable debug name: kind 0 wraps a user function and prints its class
 * name with this wrapper's hex address, and every other kind prints the wrapped dispose handle.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerWrapper implements CancellationHook {
    public final int kind;
    public final Object payload;

    public CancelHandlerWrapper(final int n, final Object o) {
        this.kind = n;
        this.payload = o;
    }

    public final String toString() {
        return switch (this.kind) {
            default -> "DisposeOnCancel[" + (DisposeHandle) this.payload + "]";
            case 0 -> "CancelHandler.UserSupplied[" + ((Function1) this.payload).getClass().getSimpleName() + "@" + DebugStringsKt.getHexAddress(this) + "]";
        };
    }
}
