/*
 * Holds the single component of an AnimationVector, which get and set reach at index 0; newVector
 * gives a fresh vector of the same size with its component at 0.
 */
package unnamed;

/** An animation vector of 1 component. */
public final class FloatVector1 extends AnimationVector {
    public float v1;

    public FloatVector1(float v1) {
        this.v1 = v1;
    }

    @Override
    public float get(int index) {
        switch (index) {
            case 0:
                return v1;
            // Any other index reads as 0 instead of throwing, and set likewise ignores it.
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
            default:
                break;
        }
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public AnimationVector newVector() {
        return new FloatVector1(0.0F);
    }
}
