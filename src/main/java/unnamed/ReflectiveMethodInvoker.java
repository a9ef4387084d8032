/*
 * Adapts a static factory method, found by reflection, to Gson's UnsafeAllocator. Each instance is
 * created by invoking that method with the requested class and Object.class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends com.google.gson.internal.UnsafeAllocator {
    public final Method createMethod;

    public ReflectiveMethodInvoker(Method createMethod) {
        this.createMethod = createMethod;
    }

    @Override
    public final Object newInstance(Class samClass) throws IllegalAccessException, InvocationTargetException {
        Object[] objArr = {samClass, Object.class};
        // The null receiver requires createMethod to be static. Its failures surface as
        // IllegalAccessException or InvocationTargetException.
        return this.createMethod.invoke(null, objArr);
    }
}
