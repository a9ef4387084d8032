/*
 * Maps one coordinate between two LayoutCoords. It packs the coordinate with half of the source
 * size's other dimension into a pair of floats, calls mapPosition on the target, and unpacks the
 * same half of the result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FloatAdjuster {

    public final Function2 source;

    /**
     * A value of 0 puts f in the low 32 bits and reads the low half back; any other value uses the
     * high half.
     */
    public final int mode;

    public FloatAdjuster(int mode, Function2 source) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Maps the position f along one axis from poseBuilder into poseBuilder2, using the centre of
     * poseBuilder's size on the other axis.
     */
    public final float adjust(float f, LayoutCoords poseBuilder, LayoutCoords poseBuilder2) {
        float left, right;
        switch (mode) {
            case 0:
                // The high 32 bits of the packed size, read as an int and halved: 200 gives
                // 100.0f.
                left = ((int) (poseBuilder.getPackedSize() >> 32)) / 2.0f;
                long leftBits = Float.floatToRawIntBits(left);
                long combined = (Float.floatToRawIntBits(f) & 0xFFFFFFFFL) | (leftBits << 32);
                combined = poseBuilder2.mapPosition(poseBuilder, combined);
                right = Float.intBitsToFloat((int) (combined & 0xFFFFFFFFL));
                break;
            default:
                left = ((int) (poseBuilder.getPackedSize() & 0xFFFFFFFFL)) / 2.0f;
                long rightHalf = Float.floatToRawIntBits(left) & 0xFFFFFFFFL;
                long rightInUpper = (Float.floatToRawIntBits(f) & 0xFFFFFFFFL) << 32;
                combined = rightHalf | rightInUpper;
                combined = poseBuilder2.mapPosition(poseBuilder, combined);
                right = Float.intBitsToFloat((int) (combined >> 32));
                break;
        }
        return right;
    }
}
