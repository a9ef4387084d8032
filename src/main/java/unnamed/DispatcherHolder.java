/*
 * Holds one static CompositionLocal, DEFAULT_CONTEXT, built once at class load from a
 * CompositionLocalDefault with variant 1.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final CompositionLocal DEFAULT_CONTEXT;

    static {
        CompositionLocalDefault localFactoryFunction = new CompositionLocalDefault(1);
        DEFAULT_CONTEXT = new CompositionLocal(1, localFactoryFunction);
    }
}
