/*
 * Holds one shared IntHolder made with the value zero.
 */
package unnamed;

public abstract class Constants {
    public static final IntHolder ZERO = new IntHolder(0);
}
