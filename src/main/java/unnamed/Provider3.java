/*
 * An Expression that also supplies a value through a no-argument get.
 */
package unnamed;

public interface Provider3 extends Expression {
    Object get();
}
