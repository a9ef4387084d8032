/*
 * Callback taking a coroutine context and a throwable, whose handle may throw reflection
 * exceptions.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.lang.reflect.InvocationTargetException;

public interface ThrowableHandler extends Result {
    void handle(CoroutineContext item, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
