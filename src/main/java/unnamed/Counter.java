package unnamed;

/**
 * A count read by its holders.
 */
public final class Counter {
    public int value;

    public final int read() {
        return this.value;
    }

    public final int get() {
        return this.value;
    }
}
