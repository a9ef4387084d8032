/*
 * Single-method contract mapping one value to another, which also redeclares equals.
 */
package unnamed;

public interface Mapper {
    Object apply(Object value);

    @Override
    boolean equals(Object other);
}
