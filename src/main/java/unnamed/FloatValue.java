package unnamed;

/**
 * A float a node hands on, such as a row or column child's weight (its parent data).
 */
public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
