package unnamed;

/**
 * A row or column child's weight: the child gets its share, by weight, of the space the fixed
 * children leave (the policies read it as the FloatValue this hands them as parent data). fill
 * asks for the whole share rather than at most it.
 */
public final class WeightModifier extends LayoutNode implements NodeTransformer {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final Object transform(Density scope, Object parentData) {
        return new FloatValue(this.weight, this.fill);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightModifier && ((WeightModifier) other).weight == this.weight && ((WeightModifier) other).fill == this.fill;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.weight) * 31 + Boolean.hashCode(this.fill);
    }
}
