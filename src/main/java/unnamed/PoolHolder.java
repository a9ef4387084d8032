/*
 * Interface constant POOL: one MultiTypeHolder built with argument 10 when the interface
 * initializes, shared by every reference to it.
 */
package unnamed;

public interface PoolHolder {
    MultiTypeHolder POOL = new MultiTypeHolder(10);
}
