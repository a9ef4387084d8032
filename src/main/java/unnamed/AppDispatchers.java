package unnamed;

public abstract class AppDispatchers {
    public static final Dispatcher ioDispatcher;
    public static final Dispatcher defaultDispatcher;
    public static final Dispatcher mainDispatcher;

    static {
        // Each dispatcher is built once when the class loads and shared by every caller. Only the
        // factory argument differs between the three.
        LocalFactoryFunction localFactoryFunction = new LocalFactoryFunction(19);
        Dispatcher dispatcher = new Dispatcher(1, localFactoryFunction);
        ioDispatcher = dispatcher;
        LocalFactoryFunction localFactoryFunction2 = new LocalFactoryFunction(20);
        Dispatcher dispatcher2 = new Dispatcher(1, localFactoryFunction2);
        defaultDispatcher = dispatcher2;
        LocalFactoryFunction localFactoryFunction3 = new LocalFactoryFunction(21);
        Dispatcher dispatcher3 = new Dispatcher(1, localFactoryFunction3);
        mainDispatcher = dispatcher3;
    }
}
