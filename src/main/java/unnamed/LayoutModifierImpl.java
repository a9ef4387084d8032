package unnamed;

public final class LayoutModifierImpl extends ModifierNodeBase implements MeasureModifier {
    public MeasureBlock measureBlock;

    @Override // unnamed.MeasureModifier
    public final MeasureOutcome measure(MeasureContext measureScope, Transform transform, long j) {
        // The packed long j is wrapped as LayoutConstraints before measureBlock sees it, and the
        // result is cast to MeasureOutcome.
        return (MeasureOutcome) this.measureBlock.invoke(measureScope, transform, new LayoutConstraints(j));
    }

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
