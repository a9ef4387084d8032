package unnamed;

/** A plain int value handed to a holder that reads it later. */
public final class IntConstant {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }
}
