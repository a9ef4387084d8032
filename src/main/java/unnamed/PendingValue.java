package unnamed;

/**
 * A value read through await, as case 19 of DispatchTask6 reads it into its ref.
 */
public final class PendingValue {
    private final Object value;

    public PendingValue(Object value) {
        this.value = value;
    }

    public Object await() {
        return value;
    }
}
