/*
 * A HolderBase subclass that exposes one shared instance through a volatile static field.
 */
package unnamed;

public final class InstanceHolder extends HolderBase {
    public static volatile InstanceHolder instance;
}
