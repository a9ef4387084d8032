package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.io.Serializable;

/**
 * Context with no elements. Lookup finds nothing, fold returns the initial value, removing a key
 * changes nothing, and combining yields the other context.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // unnamed.Converter
    public final Result create(Request request) {
        return null;
    }

    @Override // unnamed.Converter
    public final Object apply(Function2 operation, Object initial) {
        return initial;
    }

    @Override // unnamed.Converter
    public final CoroutineContext with(Request key) {
        return this;
    }

    @Override // unnamed.Converter
    public final CoroutineContext andThen(CoroutineContext context) {
        return context;
    }

    @Override
    public final int hashCode() {
        // Every instance hashes to 0. INSTANCE is the shared instance.
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
