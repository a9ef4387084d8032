/*
 * Builds a Handler for a given Looper by reflection and tries once, at class initialisation, to
 * build one for the main looper. On SDK 28 and later it invokes the static Handler.createAsync.
 * Before that it uses the declared (Looper, Callback, boolean) constructor with true for the flag,
 * and falls back to a plain Handler when that constructor is absent. Any other failure is rethrown
 * unchecked.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class HandlerCompat {
    public static final int DEFAULT_VALUE;
    private static volatile Choreographer choreographer;

    public static final Handler createMainHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Method declaredMethod = Handler.class.getDeclaredMethod("createAsync", Looper.class);
                Object invoke = declaredMethod.invoke(null, looper);
                invoke.getClass();
                return (Handler) invoke;
            }
            Constructor<Handler> declaredConstructor;
            try {
                declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            } catch (NoSuchMethodException e) {
                return new Handler(looper);
            }
            return declaredConstructor.newInstance(looper, null, true);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static {
        DEFAULT_VALUE = 0;
        Object result;
        try {
            // A failure while building the main-looper handler is captured as a FailureResult, so
            // class initialisation itself does not throw.
            result = new HandlerHolder(createMainHandler(Looper.getMainLooper()));
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        HandlerHolder handlerHolder = (HandlerHolder) (result instanceof FailureResult ? null : result);
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
