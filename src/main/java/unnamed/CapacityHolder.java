package unnamed;

/** A capacity a factory hands out as its initial value (NativeValueFactory mode 10). */
public final class CapacityHolder {
    public final int capacity;

    public CapacityHolder(int capacity) {
        this.capacity = capacity;
    }
}
