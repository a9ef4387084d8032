/*
 * Holds one shared CompositionLocal whose default comes from CompositionLocalDefault kind 22.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final CompositionLocal DEFAULT_VALUE = new CompositionLocal(1, new CompositionLocalDefault(22));
}
