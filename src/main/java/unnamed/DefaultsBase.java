/*
 * Declares a static int constant UNSET, assigned zero in a static initializer.
 */
package unnamed;

public abstract class DefaultsBase extends e50 {
    public static final int UNSET;

    static {
        UNSET = 0;
    }
}
