package unnamed;

/**
 * An integer offset packed in one long, x in the high 32 bits and y in the low 32, boxed where a generic value is
 * needed (the animation converters of ValueMapper).
 */
public final class PackedIntOffset {
    public final long packedValue;

    public PackedIntOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof PackedIntOffset && this.packedValue == ((PackedIntOffset) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
