/*
 * Holds a list of points, start and end values, a duration and a scale as mutable public fields,
 * and gives the record value equality over all five fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Polyline {
    public ArrayList points;
    public float startValue;
    public float endValue;
    public long duration;
    public float scale;

    public Polyline() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Polyline)) {
            return false;
        }
        Polyline that = (Polyline) other;
        // The floats and the long are boxed for Objects.equals, so Float.equals applies: NaN
        // matches NaN, while 0.0f and -0.0f differ; points compare element by element, as lists
        // do.
        return Objects.equals(points, that.points)
                && Objects.equals(startValue, that.startValue)
                && Objects.equals(endValue, that.endValue)
                && Objects.equals(duration, that.duration)
                && Objects.equals(scale, that.scale);
    }

    @Override
    public int hashCode() {
        // Hashes the same five boxed fields, so equal records hash alike; because the fields are
        // mutable, changing one while the record sits in a hash set strands it there.
        return Objects.hash(points, startValue, endValue, duration, scale);
    }
}
