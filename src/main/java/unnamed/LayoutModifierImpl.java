package unnamed;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends LayoutNode implements MeasureModifier {
    public Function3 measureBlock;

    @Override // unnamed.MeasureModifier
    public final MeasureResult measure(MeasureScope measureScope, Transform transform, long j) {
        // The packed long j is wrapped as MeasureConstraints before measureBlock sees it, and the
        // result is cast to MeasureResult.
        return (MeasureResult) this.measureBlock.invoke(measureScope, transform, new MeasureConstraints(j));
    }

    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
