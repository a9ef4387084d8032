/*
 * Two-argument function that hands an AlignmentValues sample, the stored adjusters and a float to
 * UiUtils.pickNearest and boxes what comes back. The mode fixed at construction chooses the
 * boolean flag.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatScaler implements Function2 {
    public final FloatAdjuster[] functions;
    public final int mode;

    public FloatScaler(FloatAdjuster[] floatAdjusterArr, int mode) {
        this.mode = mode;
        this.functions = floatAdjusterArr;
    }

    /**
     * Expects the AlignmentValues and a boxed Float. mode 0 passes false to UiUtils.pickNearest, and any
     * other mode passes true.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        float fPickNearest;
        int i = this.mode;
        FloatAdjuster[] floatAdjusterArr = this.functions;
        AlignmentValues sample = (AlignmentValues) obj;
        // A null second argument throws NullPointerException on unboxing, and a non-Float throws
        // ClassCastException.
        float fFloatValue = (Float) obj2;
        switch (i) {
            case 0:
                fPickNearest = UiUtils.pickNearest(sample, false, floatAdjusterArr, fFloatValue);
                return Float.valueOf(fPickNearest);
            default:
                fPickNearest = UiUtils.pickNearest(sample, true, floatAdjusterArr, fFloatValue);
                return Float.valueOf(fPickNearest);
        }
    }
}
