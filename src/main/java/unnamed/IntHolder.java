package unnamed;

/**
 * Observable int state (mutableIntStateOf): reads in composition tie the reading group to it,
 * and setting another int recomposes them.
 */
public final class IntHolder extends MutableValue {
    public IntHolder(int value) {
        super(value);
    }

    public final int getIntValue() {
        return (Integer) getValue();
    }

    public final void set(int value) {
        setValue(value);
    }
}
