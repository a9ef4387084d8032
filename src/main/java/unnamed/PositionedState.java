package unnamed;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * the variant of SealedVariant that carries a position (tag 1). PositionState is the parcelable
 * position of the media session, another thing under the same name.
 */
public final class PositionedState extends SealedVariant {
    public final long value;

    public PositionedState(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof PositionedState && this.value == ((PositionedState) other).value);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "PositionedState(value=" + this.value + ")";
    }
}
