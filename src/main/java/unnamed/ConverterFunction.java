package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One side of the animated-value conversions, chosen by kind: even kinds turn a value into its
 * animation vector, the next odd kind turns the vector back. 14/15 Int, 16/17 Dp (Float), 18/19
 * DpOffset, 20/21 Size, 22/23 Offset, 24/25 IntOffset, 26/27 IntSize (all packed in a Long, x or
 * width in the high half), 28/29 FloatRect.
 */
public final class ConverterFunction implements Function1 {
    public final int kind;

    public ConverterFunction(int kind) {
        this.kind = kind;
    }

    private static long packFloats(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    private static long packInts(int x, int y) {
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 14:
                return new FloatVector1(((Number) value).intValue());
            case 15:
                return (int) ((FloatVector1) value).v1;
            case 16:
                return new FloatVector1(((Number) value).floatValue());
            case 17:
                return ((FloatVector1) value).v1;
            case 18: {
                long packed = ((DpOffset) value).packedValue;
                return new FloatVector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
            }
            case 19:
                return new DpOffset(packFloats(((FloatVector2) value).v1, ((FloatVector2) value).v2));
            case 20:
            case 22: {
                long packed = (Long) value;
                return new FloatVector2(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) packed));
            }
            case 21:
            case 23:
                return packFloats(((FloatVector2) value).v1, ((FloatVector2) value).v2);
            case 24:
            case 26: {
                long packed = (Long) value;
                return new FloatVector2((int) (packed >> 32), (int) packed);
            }
            case 25:
                return packInts(Math.round(((FloatVector2) value).v1), Math.round(((FloatVector2) value).v2));
            case 27:
                // A size animating past zero stays at zero.
                return packInts(Math.max(Math.round(((FloatVector2) value).v1), 0), Math.max(Math.round(((FloatVector2) value).v2), 0));
            case 28: {
                FloatRect rect = (FloatRect) value;
                return new FloatVector4(rect.left, rect.top, rect.right, rect.bottom);
            }
            default: {
                FloatVector4 vector = (FloatVector4) value;
                return new FloatRect(vector.v1, vector.v2, vector.v3, vector.v4);
            }
        }
    }
}
