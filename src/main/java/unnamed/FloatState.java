package unnamed;

/**
 * A float held in a MutableValue, e.g. a drag offset; get and set read and write it unboxed.
 */
public final class FloatState extends MutableValue {
    public FloatState(float value) {
        super(value);
    }

    public final float get() {
        return ((Float) getValue()).floatValue();
    }

    public final void set(float value) {
        setValue(value);
    }
}
