/*
 * Uncaught-exception handler that first offers the throwable to AppDependencies.handleError,
 * tagged as a main thread coroutine error.
 */
package unnamed;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    public final AppDependencies coroutineHandler;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public UncaughtHandler(AppDependencies coroutineHandler, Thread.UncaughtExceptionHandler defaultHandler) {
        this.coroutineHandler = coroutineHandler;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The stored default handler runs only when handleError returns false. If there is no
        // default handler, the exception goes no further.
        if (!coroutineHandler.handleError("main thread coroutine", throwable)) {
            Thread.UncaughtExceptionHandler handler = this.defaultHandler;
            if (handler != null) {
                handler.uncaughtException(thread, throwable);
            }
        }
    }
}
