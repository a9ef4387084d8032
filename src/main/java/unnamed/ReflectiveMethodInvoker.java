package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends InvokerFactory {
    public final Method createMethod;

    public ReflectiveMethodInvoker(Method createMethod) {
        this.createMethod = createMethod;
    }

    @Override // unnamed.InvokerFactory
    public final Object invokeFactory(Class samClass) throws IllegalAccessException, InvocationTargetException {
        Object[] objArr = {samClass, Object.class};
        // Calls the stored static method (null receiver) with samClass and Object.class. Anything
        // it throws arrives wrapped in InvocationTargetException.
        return this.createMethod.invoke(null, objArr);
    }
}
