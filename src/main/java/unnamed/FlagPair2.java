/*
 * Holds two mutable flags, active and pending, which start false.
 */
package unnamed;

public final class FlagPair2 {

    public boolean active;

    public boolean pending;
}
