/*
 * The empty coroutine context: a serializable singleton that holds no elements and is the neutral
 * value for combining contexts.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override // unnamed.Converter
    public final CoroutineContext.Element get(CoroutineContext.Key request) {
        // No element is ever found, so every key yields null.
        return null;
    }

    @Override // unnamed.Converter
    public final Object fold(Object initial, Function2 operation) {
        // With no elements, the fold returns the initial value unchanged.
        return initial;
    }

    @Override // unnamed.Converter
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this;
    }

    @Override // unnamed.Converter
    public final CoroutineContext plus(CoroutineContext context) {
        // Adding a context to the empty one yields that context itself, so empty is the identity
        // of plus.
        return context;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
