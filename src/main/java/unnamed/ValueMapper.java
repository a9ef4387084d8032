/*
 * One Function1 whose behaviour is chosen by kind. Kinds 1 to 3 log a warning naming the exception
 * class, 6 adds a style range for styled links, and 7 and 9 set semantics properties. Kinds 10 to
 * 12 act on the object they are given. From 13 on, the cases convert values to and from
 * FloatVector1, FloatVector2 and FloatVector4 in matching pairs, so each value and its vector form
 * can be turned back and forth.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import android.util.Log;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.TextLinkStyles;

import java.util.List;

public final class ValueMapper implements Function1
{
    /**
     * Selects the branch in invoke; any value outside 0 to 28 takes the default,
     * vector-to-rectangle case.
     */
    public final int kind;
    
    public ValueMapper(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit a = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final Event event = (Event)o;
                return a;
            }
            case 1: {
                final Throwable t = (Throwable)o;
                // Only the exception's simple class name is logged, not its message or stack
                // trace.
                Log.w("AudioHome.Telemetry", "telemetry record lost: ".concat(t.getClass().getSimpleName()));
                return a;
            }
            case 2: {
                final Throwable t = (Throwable)o;
                Log.w("AudioHome.Telemetry", "telemetry task failed: ".concat(t.getClass().getSimpleName()));
                return a;
            }
            case 3: {
                final Throwable t = (Throwable)o;
                Log.w("AudioHome.Telemetry", "visual UPL: ".concat(t.getClass().getSimpleName()));
                return a;
            }
            case 4: {
                final List list = (List)o;
                return a;
            }
            case 5: {
                final ItemInfo itemInfo = (ItemInfo)o;
                return a;
            }
            case 6: {
                final AnnotatedString.Range range = (AnnotatedString.Range)o;
                final Object item = range.getItem();
                // A link whose styles set any of the four states gets a second range over the same
                // start and end, carrying its plain style, or a default ColorRef when only
                // focused, hovered or pressed styles are set. Example: a link over 5..12 with only
                // a hovered style yields the link range plus a default-style range over 5..12.
                if (item instanceof LinkAnnotation) {
                    final TextLinkStyles styles = ((LinkAnnotation)item).getStyles();
                    if (styles != null && (styles.getStyle() != null || styles.getFocusedStyle() != null || styles.getHoveredStyle() != null || styles.getPressedStyle() != null)) {
                        final Object item2 = range.getItem();
                        final TextLinkStyles styles2 = ((LinkAnnotation)item2).getStyles();
                        Object first;
                        if (styles2 == null || (first = styles2.getStyle()) == null) {
                            first = new ColorRef(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        final AnnotatedString.Range[] ranges = new AnnotatedString.Range[2];
                        final int start = range.getStart();
                        final int end = range.getEnd();
                        ranges[0] = range;
                        ranges[1] = new AnnotatedString.Range(first, start, end);
                        return CollectionsKt.listOf(ranges);
                    }
                }
                // Any other range comes back alone in a one-element list, so callers always
                // receive a list.
                return CollectionsKt.listOf(new AnnotatedString.Range[] { range });
            }
            case 7: {
                ((UniffiHandle)o).set(SemanticsProperties.excludedMarker, a);
                return a;
            }
            case 8: {
                final Long number = (Long)o;
                return a;
            }
            case 9: {
                final UniffiHandle receiver = (UniffiHandle)o;
                final AccessibilityKey key = SemanticsProperties.liveRegion;
                // The live region's default mode, Polite (0): changes are announced when the
                // reader is idle.
                final Integer value = 0;
                receiver.set(key, value);
                return a;
            }
            case 10: {
                // Compose's seekable transition: a change of its total duration is applied to the
                // running seek (SeekableTransitionState's own onTotalDurationChanged).
                final SeekableTransitionState transition = (SeekableTransitionState)o;
                transition.onTotalDurationChanged$animation_core_release();
                return a;
            }
            case 11: {
                final FocusManager focusController = (FocusManager)o;
                // false asks for a non-forced clear of focus.
                focusController.clearFocus(false);
                return a;
            }
            case 12: {
                final ActionTarget actionTarget = (ActionTarget)o;
                actionTarget.perform(1);
                return a;
            }
            case 13: {
                final float floatValue = (Float)o;
                return new FloatVector1(floatValue);
            }
            case 14: {
                // The int is widened to float, so magnitudes beyond 2^24 may lose precision.
                final float value = ((Integer)o).intValue();
                return new FloatVector1(value);
            }
            case 15: {
                // The cast truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
                return (int)((FloatVector1)o).v1;
            }
            case 16: {
                final float l = ((FloatValue)o).value;
                return new FloatVector1(l);
            }
            case 17: {
                final float value = ((FloatVector1)o).v1;
                return new FloatValue(value);
            }
            case 18: {
                final DpOffset offset = (DpOffset)o;
                // The high 32 bits hold the first float and the low 32 bits the second, as raw bit
                // patterns.
                final float intBitsToFloat = Float.intBitsToFloat((int)(offset.packedValue >> 32));
                final float intBitsToFloat2 = Float.intBitsToFloat((int)(0xFFFFFFFFL & offset.packedValue));
                return new FloatVector2(intBitsToFloat, intBitsToFloat2);
            }
            case 19: {
                final FloatVector2 vector = (FloatVector2)o;
                final float v1 = vector.v1;
                final float v2 = vector.v2;
                // Raw bits keep each float exact; the low half is masked because a negative second
                // float would otherwise sign-extend over the first. Example: -1f has bits
                // 0xBF800000, which unmasked would fill the top 32 bits with ones.
                final long packed = (long)Float.floatToRawIntBits(v1) << 32 | Float.floatToRawIntBits(v2) & 0xFFFFFFFFL;
                return new DpOffset(packed);
            }
            case 20: {
                final FloatSize size = (FloatSize)o;
                final float intBitsToFloat = Float.intBitsToFloat((int)(size.packedValue >> 32));
                final float intBitsToFloat2 = Float.intBitsToFloat((int)(0xFFFFFFFFL & size.packedValue));
                return new FloatVector2(intBitsToFloat, intBitsToFloat2);
            }
            case 21: {
                final FloatVector2 vector = (FloatVector2)o;
                final float v1 = vector.v1;
                final float v2 = vector.v2;
                // Packed the same way as the offset, so the size unpacking and packing cases are
                // exact inverses.
                final long packed = (long)Float.floatToRawIntBits(v1) << 32 | Float.floatToRawIntBits(v2) & 0xFFFFFFFFL;
                return new FloatSize(packed);
            }
            case 22: {
                final PackedOffset offset = (PackedOffset)o;
                final float intBitsToFloat = Float.intBitsToFloat((int)(offset.packedValue >> 32));
                final float intBitsToFloat2 = Float.intBitsToFloat((int)(0xFFFFFFFFL & offset.packedValue));
                return new FloatVector2(intBitsToFloat, intBitsToFloat2);
            }
            case 23: {
                final FloatVector2 vector = (FloatVector2)o;
                final float v1 = vector.v1;
                final float v2 = vector.v2;
                final long packed = (long)Float.floatToRawIntBits(v1) << 32 | Float.floatToRawIntBits(v2) & 0xFFFFFFFFL;
                return new PackedOffset(packed);
            }
            case 24: {
                final long p = ((PackedIntOffset)o).packedValue;
                // The arithmetic shift keeps the high int's sign and the cast keeps the low int's
                // sign, so p = (3 << 32) | 0xFFFFFFFF gives (3, -1).
                return new FloatVector2((int)(p >> 32), (int)(p & 0xFFFFFFFFL));
            }
            case 25: {
                final FloatVector2 vector = (FloatVector2)o;
                // Math.round rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2; the mask
                // stops a negative second value from overwriting the first.
                final long packed = (long)Math.round(vector.v1) << 32 | 0xFFFFFFFFL & Math.round(vector.v2);
                return new PackedIntOffset(packed);
            }
            case 26: {
                final long p = ((PackedSize)o).packedValue;
                return new FloatVector2((int)(p >> 32), (int)(p & 0xFFFFFFFFL));
            }
            case 27: {
                final FloatVector2 vector = (FloatVector2)o;
                // Sizes cannot be negative, so each component is clamped at zero.
                final int round = Math.round(vector.v1);
                final int width = round < 0 ? 0 : round;
                final int round2 = Math.round(vector.v2);
                final int height = round2 >= 0 ? round2 : 0;
                // Example: (1.6, -3.0) rounds to (2, -3), the height clamps to 0, and the packed
                // value is 2 << 32.
                return new PackedSize((long)width << 32 | height & 0xFFFFFFFFL);
            }
            case 28: {
                final FloatRect bounds = (FloatRect)o;
                final float left = bounds.left;
                final float top = bounds.top;
                final float right = bounds.right;
                final float bottom = bounds.bottom;
                // The order is left, top, right, bottom, and the default case rebuilds the
                // rectangle in that same order.
                return new FloatVector4(left, top, right, bottom);
            }
            default: {
                final FloatVector4 vector = (FloatVector4)o;
                final float v1 = vector.v1;
                final float v2 = vector.v2;
                final float v3 = vector.v3;
                final float v4 = vector.v4;
                return new FloatRect(v1, v2, v3, v4);
            }
        }
    }
}
