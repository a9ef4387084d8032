/*
 * A me1 subtype that passes true to its super constructor and then calls R(null) immediately.
 */
package unnamed;

public final class vz extends me1 implements yc0 {
    public vz() {
        super(true);
        super.R(null);
    }
}
