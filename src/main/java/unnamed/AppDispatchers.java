/*
 * Holds three composition locals, named for IO, default and main dispatchers. Each is built once
 * in the static initializer from the same first argument, 1, and its own CompositionLocalDefault
 * factory, so all readers of a local share one instance for the life of the class.
 */
package unnamed;

public abstract class AppDispatchers {
    public static final CompositionLocal ioDispatcher;
    public static final CompositionLocal defaultDispatcher;
    public static final CompositionLocal mainDispatcher;

    static {
        CompositionLocalDefault localFactoryFunction = new CompositionLocalDefault(19);
        CompositionLocal dispatcher = new CompositionLocal(1, localFactoryFunction);
        ioDispatcher = dispatcher;
        CompositionLocalDefault localFactoryFunction2 = new CompositionLocalDefault(20);
        CompositionLocal dispatcher2 = new CompositionLocal(1, localFactoryFunction2);
        defaultDispatcher = dispatcher2;
        CompositionLocalDefault localFactoryFunction3 = new CompositionLocalDefault(21);
        CompositionLocal dispatcher3 = new CompositionLocal(1, localFactoryFunction3);
        mainDispatcher = dispatcher3;
    }
}
