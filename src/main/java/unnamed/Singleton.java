/*
 * Single shared instance of this SingletonBase subclass, exposed as INSTANCE.
 */
package unnamed;

public final class Singleton extends SingletonBase {
    public static final Singleton INSTANCE = new Singleton();
}
