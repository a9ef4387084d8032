package unnamed;

/**
 * How far text moves up from the baseline, as a fraction of its ascent.
 */
public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BaselineShift && this.multiplier == ((BaselineShift) other).multiplier;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }
}
