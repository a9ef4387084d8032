package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Work bound to a coroutine context; TaskDispatcher 15 makes a scope of its current context. */
public final class ScopedTask {
    public CoroutineContext context;

    public ScopedTask(CoroutineContext context) {
        this.context = context;
    }

    public CoroutineContext current() {
        return context;
    }
}
