package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The core panics of the app: a panic in the native core reaches Java as a NoHandleException
 * (CoreBindingsKt.checkCallStatus). An error whose causal chain holds one is reported through
 * onPanic and counts as handled, so the main looper, the coroutine or the thread that met it goes
 * on; any other error is left to the caller.
 */
public final class AppDependencies {
    public final Function1 onPanic;
    /** Set once the main looper's restart task has been posted (AudioHomeApp.onCreate). */
    public boolean initialized;
    /**
     * The coroutine context element for the app's scopes: a panic is reported, any other failure
     * goes to the thread's uncaught-exception handler as it would without this element.
     */
    public final CoroutineExceptionHandler exceptionHandler = new PanicExceptionHandler();

    /**
     * The int is the default-arguments mask of the compiled calls; no defaulted value is read. A
     * null onPanic only logs.
     */
    public AppDependencies(Function1 onPanic, int defaults) {
        this.onPanic = onPanic;
    }

    public final boolean handleError(String where, Throwable error) {
        if (corePanic(error) == null) {
            return false;
        }
        report(where, error);
        return true;
    }

    public final void report(String where, Throwable error) {
        Throwable panic = corePanic(error);
        String message = where + ": " + (panic != null ? panic.getMessage() : String.valueOf(error));
        Log.e("CorePanics", message, error);
        if (this.onPanic != null) {
            this.onPanic.invoke(message);
        }
    }

    private static Throwable corePanic(Throwable error) {
        // Each cause is visited once, so a cycle in the chain ends the walk.
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Throwable cause = error; cause != null && seen.add(cause); cause = cause.getCause()) {
            if (cause instanceof NoHandleException) {
                return cause;
            }
        }
        return null;
    }

    private final class PanicExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        PanicExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            if (!handleError("coroutine", exception)) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
            }
        }
    }
}
