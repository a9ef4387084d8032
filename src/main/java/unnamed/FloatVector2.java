/*
 * Holds the two components v1 and v2 of an AnimationVector at indices 0 and 1 in get and set; size
 * reports 2, and newVector starts both components at 0.
 */
package unnamed;

/** An animation vector of 2 components. */
public final class FloatVector2 extends AnimationVector {
    public float v1;
    public float v2;

    public FloatVector2(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public float get(int index) {
        switch (index) {
            case 0:
                return v1;
            case 1:
                return v2;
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
            // Writes to any index other than 0 or 1 are dropped without error, e.g. set(2, 5f)
            // leaves the vector unchanged.
            default:
                break;
        }
    }

    @Override
    public int size() {
        return 2;
    }

    @Override
    public AnimationVector newVector() {
        return new FloatVector2(0.0F, 0.0F);
    }
}
