/*
 * A subclass picks its key by passing it to the constructor. getKey returns that key, and fold
 * applies the operation once, to this element alone, giving operation(initial, this).
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A context element that stores its key. Lookup, removal and combining go through
 * CoroutineContext.Element's default implementations.
 */
public abstract class w implements CoroutineContext.Element {
    public final CoroutineContext.Key l;

    public w(CoroutineContext.Key key) {
        super();
        this.l = key;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // get and minusKey are not final, so subclasses may override them; fold, getKey and plus
        // cannot be overridden.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.l;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
