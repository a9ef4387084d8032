/*
 * Holds two ints; accept casts the given object to IntPairListener and passes both values, first
 * then second, to onValues.
 */
package unnamed;

public final class IntPairConsumer implements ObjectConsumer {
    public final int first;
    public final int second;

    public IntPairConsumer(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object o) {
        int second = this.second;
        ((IntPairListener) o).onValues(first, second);
    }
}
