/*
 * Holds a fixed, read-only table from Compose animation vector converters to one float per value
 * type. The table is built once, when the class loads.
 */
package unnamed;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.Pair;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;

import java.util.Map;

public abstract class EffectDefaults {
    /**
     * The table is keyed by the converter objects themselves. It has nine entries, for Int,
     * IntSize, IntOffset, Float, Rect, Size, Offset, Dp and DpOffset, and a lookup for any other
     * converter returns null.
     */
    public static final Map defaults;

    static {
        // The three boxed values are shared by every entry that uses them, so the map holds only
        // three distinct Float objects.
        Float fValueOf = 1.0f;
        Float fValueOf2 = 0.01f;
        Float fValueOf3 = 0.4f;
        // Built once at class load: one entry per vector converter, most set to 1.0, the float
        // converter to 0.01, the Dp and DpOffset converters to 0.4.
        defaults = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(VectorConvertersKt.getVectorConverter(IntCompanionObject.INSTANCE), fValueOf), new Pair(VectorConvertersKt.getVectorConverter(IntSize.Companion), fValueOf), new Pair(VectorConvertersKt.getVectorConverter(IntOffset.Companion), fValueOf), new Pair(VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), fValueOf2), new Pair(VectorConvertersKt.getVectorConverter(Rect.Companion), fValueOf), new Pair(VectorConvertersKt.getVectorConverter(Size.Companion), fValueOf), new Pair(VectorConvertersKt.getVectorConverter(Offset.Companion), fValueOf), new Pair(VectorConvertersKt.getVectorConverter(Dp.Companion), fValueOf3), new Pair(VectorConvertersKt.getVectorConverter(DpOffset.Companion), fValueOf3)});
    }
}
