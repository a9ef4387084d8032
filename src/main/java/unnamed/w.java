package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A context element that stores its key. Lookup, removal and combining go through the b8 helpers.
 */
public abstract class w implements a50 {
    public final b50 l;

    public w(b50 key) {
        this.l = key;
        super();
    }

    @Override
    public final Object q(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext u(b50 key) {
        return b8.O(this, key);
    }

    @Override
    public final b50 getKey() {
        return this.l;
    }

    @Override
    public a50 l(b50 key) {
        return b8.H(this, key);
    }

    @Override
    public final CoroutineContext j(CoroutineContext context) {
        return b8.R(this, context);
    }
}
