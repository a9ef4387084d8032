package unnamed;

public abstract class AppDispatchers {
    public static final Dispatcher ioDispatcher;
    public static final Dispatcher defaultDispatcher;
    public static final Dispatcher mainDispatcher;

    static {
        // Each dispatcher is built once when the class loads and shared by every caller. Only the
        // factory argument differs between the three.
        CompositionLocalDefault localFactoryFunction = new CompositionLocalDefault(19);
        Dispatcher dispatcher = new Dispatcher(1, localFactoryFunction);
        ioDispatcher = dispatcher;
        CompositionLocalDefault localFactoryFunction2 = new CompositionLocalDefault(20);
        Dispatcher dispatcher2 = new Dispatcher(1, localFactoryFunction2);
        defaultDispatcher = dispatcher2;
        CompositionLocalDefault localFactoryFunction3 = new CompositionLocalDefault(21);
        Dispatcher dispatcher3 = new Dispatcher(1, localFactoryFunction3);
        mainDispatcher = dispatcher3;
    }
}
