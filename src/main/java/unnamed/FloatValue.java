package unnamed;

/**
 * A float a node hands on, such as a row or column child's weight (its parent data), with whether
 * that child fills its whole share (true unless given).
 */
public final class FloatValue {
    public final float value;
    public final boolean fill;

    public FloatValue(float value) {
        this(value, true);
    }

    public FloatValue(float value, boolean fill) {
        this.value = value;
        this.fill = fill;
    }
}
