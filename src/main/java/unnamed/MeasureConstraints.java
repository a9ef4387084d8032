package unnamed;

/**
 * Packed constraints (see Constraints) boxed as one object, the form a layout block
 * (scope, measurable, constraints) receives them in.
 */
public final class MeasureConstraints {
    public final long value;

    public MeasureConstraints(long value) {
        this.value = value;
    }
}
