/*
 * Keeps an integer counter as the newest value of a SharedFlowBuffer. increment reads the last
 * buffered value and emits it plus delta, and getValue returns that value, both under the buffer's
 * lock.
 */
package unnamed;

public final class WindowedCounter extends SharedFlowBuffer implements ValueHolder3 {
    public void increment(int delta) {
        synchronized (this) {
            Object[] obj = buffer;
            // Finds the newest slot by masking with length - 1, which works only for a
            // power-of-two array.
            Number number = (Number) obj[(int) (head + (int) ((count + bufferSize()) - head) - 1) & (obj.length - 1)];
            // Read and emit share the lock so concurrent increments cannot both read the same old
            // value.
            tryEmit(number.intValue() + delta);
        }
    }

    @Override
    public Object getValue() {
        Integer valueOf;
        synchronized (this) {
            Object[] obj = buffer;
            valueOf = Integer.valueOf(((Number) obj[(int) (head + (int) ((count + bufferSize()) - head) - 1) & (obj.length - 1)]).intValue());
        }
        return valueOf;
    }

    public WindowedCounter(int replay, int capacity, BufferPolicy bufferPolicy) {
        super(replay, capacity, bufferPolicy);
    }
}
