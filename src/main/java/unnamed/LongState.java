package unnamed;

/** A state holding a long (mutableLongStateOf): reads record the reader like any state. */
public final class LongState extends MutableValue {
    public LongState(long value) {
        super(value);
    }

    public final long readLong() {
        return ((Long) getValue()).longValue();
    }
}
