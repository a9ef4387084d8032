/*
 * Holds a singleton INSTANCE and a shared default SharedHolder, both created when the class loads.
 */
package unnamed;

public final class SharedInstances {

    public static final SharedInstances INSTANCE = new SharedInstances();

    public static final SharedHolder DEFAULT = new SharedHolder();
}
