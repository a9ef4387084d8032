/*
 * Measures a child with the incoming constraints and returns a result sized to the measured
 * placeable. Its placement action gets that placeable, the stored height and width, and the
 * constant 1.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class AnchorFunction implements Function3 {
    public final int height;
    public final int width;

    public AnchorFunction(int i, int i2) {
        this.height = i;
        this.width = i2;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        Transform layout = (Transform) obj2;
        MeasureConstraints constraints = (MeasureConstraints) obj3;
        measureScope.getClass();
        layout.getClass();
        MeasuredPlaceable placeable = layout.createEntry(constraints.value);
        final int i = placeable.height;
        final int i2 = placeable.width;
        // The stored values never affect the reported size, only the placement action.
        return measureScope.createDefault(i, i2, ContentAlignment.DEFAULT, new PlacementAction(placeable, this.height, this.width, 1));
    }
}
