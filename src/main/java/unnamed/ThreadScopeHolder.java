/*
 * Gives each thread its own lazily created event loop, kept in a thread-local and bound to the
 * thread that first asks for it.
 */
package unnamed;

public abstract class ThreadScopeHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static ThreadLoop current() {
        ThreadLoop eventLoop = (ThreadLoop) threadLocal.get();
        if (eventLoop != null) {
            return eventLoop;
        } else {
            ThreadLoop newEventLoop = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(newEventLoop);
            return newEventLoop;
        }
    }
}
