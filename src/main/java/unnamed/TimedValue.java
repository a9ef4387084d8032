/*
 * Immutable pair of an int value and a long time; the constructor takes the value first, then the
 * time.
 */
package unnamed;

public final class TimedValue {
    public final long time;
    public final int value;

    public TimedValue(int value, long time) {
        this.time = time;
        this.value = value;
    }
}
