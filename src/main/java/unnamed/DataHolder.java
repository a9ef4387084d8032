/*
 * Wraps one value, set at construction and kept in a final field.
 */
package unnamed;

/**
 * Holds one value.
 */
public final class DataHolder {
    public final Object data;

    public DataHolder(Object data) {
        this.data = data;
    }
}
