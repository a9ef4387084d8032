/*
 * Holds one shared CompositionLocal, created once at class load from a NativeValueFactory.
 */
package unnamed;

public abstract class DefaultDispatchers {
    public static final CompositionLocal DEFAULT;

    static {
        NativeValueFactory factory = new NativeValueFactory(5);
        DEFAULT = new CompositionLocal(0, factory);
    }
}
