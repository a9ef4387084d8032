package unnamed;

/**
 * A reusable buffer of a fixed size.
 */
public final class SizedBuffer {
    public final Object[] slots;

    public SizedBuffer(int size) {
        this.slots = new Object[size];
    }
}
