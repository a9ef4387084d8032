package unnamed;

/** A state holding an int (mutableIntStateOf): reads record the reader like any state. */
public final class IntState extends MutableValue {
    public IntState(int value) {
        super(value);
    }

    public final int readInt() {
        return ((Integer) getValue()).intValue();
    }
}
