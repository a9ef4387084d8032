/*
 * Gives SingletonBase one shared subclass instance, INSTANCE, which is created when the class
 * loads; the class adds no members of its own.
 */
package unnamed;

public final class SharedInstance extends SingletonBase {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
