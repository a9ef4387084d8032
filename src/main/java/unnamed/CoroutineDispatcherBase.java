/*
 * Base for dispatchers that run Runnables for a coroutine context and act as that context's
 * ContinuationInterceptor element. Subclasses supply dispatch, while get and minusKey let a
 * context find or drop this element by the interceptor key or by the polymorphic Key.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcherBase extends AbstractContextElement implements Result {
    /**
     * Polymorphic key nested under ContinuationInterceptor.Key; get and minusKey apply its extract
     * function to decide whether this element matches.
     */
    public static final ContextKey Key = new ContextKey(ContinuationInterceptor.Key, new CastLambda(4));

    public CoroutineDispatcherBase() {
        super(ContinuationInterceptor.Key);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public void dispatchSafely(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    /**
     * Only DefaultsBase subclasses report that no dispatch is needed; every other subclass always
     * dispatches.
     */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !(this instanceof DefaultsBase);
    }

    @Override
    public final Result get(CoroutineContext.Key key) {
        key.getClass();
        // A polymorphic key matches when it is this element's key or when its top key is; a
        // non-null extract result then counts as a hit.
        if (key instanceof ContextKey) {
            ContextKey contextKey = (ContextKey) key;
            CoroutineContext.Key keyBase = this.key;
            if (keyBase != contextKey && contextKey.topKey != keyBase) {
                return null;
            }
            Result result = (Result) contextKey.extract.invoke(this);
            if (result != null) {
                return result;
            }
        } else if (ContinuationInterceptor.Key == key) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        key.getClass();
        // Mirrors get: removing a matched element leaves an empty context, and any other key
        // leaves this element in place.
        if (key instanceof ContextKey) {
            ContextKey contextKey = (ContextKey) key;
            CoroutineContext.Key keyBase = this.key;
            if (keyBase != contextKey && contextKey.topKey != keyBase) {
                return this;
            }
            Result result = (Result) contextKey.extract.invoke(this);
            if (result == null) {
                return this;
            }
            return EmptyCoroutineContext.INSTANCE;
        } else if (ContinuationInterceptor.Key != key) {
            return this;
        } else {
            return EmptyCoroutineContext.INSTANCE;
        }
    }

    public CoroutineDispatcherBase limitedParallelism(int i) {
        // Validates the count through requirePositiveParallelism, then wraps this dispatcher and i
        // in a new LimitedDispatcher.
        ComposeUtils.requirePositiveParallelism(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + Lists.hexAddress(this);
    }
}
