package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Handles a throwable raised for an item. It may propagate reflective-call exceptions.
 */
public interface ThrowableHandler extends Result {
    void handle(Converter item, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
