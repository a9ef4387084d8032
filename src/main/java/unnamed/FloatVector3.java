/*
 * Holds the three components v1, v2 and v3 of an AnimationVector, mapped to indices 0, 1 and 2 in
 * both get and set. size returns 3 to bound those indices, and newVector gives a zeroed vector of
 * the same type.
 */
package unnamed;

/** An animation vector of 3 components. */
public final class FloatVector3 extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;

    public FloatVector3(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public float get(int index) {
        switch (index) {
            case 0:
                return v1;
            case 1:
                return v2;
            case 2:
                return v3;
            // Out-of-range reads give 0, e.g. get(3) or get(-1) returns 0.0F.
            default:
                return 0.0F;
        }
    }

    @Override
    public void set(int index, float value) {
        switch (index) {
            case 0:
                v1 = value;
                break;
            case 1:
                v2 = value;
                break;
            case 2:
                v3 = value;
                break;
            // Out-of-range writes are ignored and leave all three fields as they were.
            default:
                break;
        }
    }

    @Override
    public int size() {
        return 3;
    }

    @Override
    public AnimationVector newVector() {
        return new FloatVector3(0.0F, 0.0F, 0.0F);
    }
}
