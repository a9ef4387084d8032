/*
 * Provides one shared DefaultHolder instance, created once when the class initializes.
 */
package unnamed;

public final class DefaultHolder extends Holder {
    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder defaultHolder = new DefaultHolder();
        INSTANCE = defaultHolder;
    }
}
