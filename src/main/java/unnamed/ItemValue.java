package unnamed;

/**
 * A value handed out as it is.
 */
public final class ItemValue {
    public final Object value;

    public ItemValue(Object value) {
        this.value = value;
    }
}
