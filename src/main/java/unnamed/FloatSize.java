package unnamed;

/**
 * A float size packed in one long, width in the high 32 bits and height in the low 32, boxed where a generic value
 * is needed (the animation converters of ValueMapper).
 */
public final class FloatSize {
    public final long packedValue;

    public FloatSize(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FloatSize && this.packedValue == ((FloatSize) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
