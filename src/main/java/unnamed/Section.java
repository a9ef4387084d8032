/*
 * Holds a section's drawing data as a mutable value: a list of rects, a frame, and float alpha,
 * elevation and radius. Two sections are equal only when all five fields agree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class Section {
    public ArrayList rects;
    public Rect2 frame;
    public float alpha;
    public float elevation;
    public float radius;

    public Section() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Section)) {
            return false;
        }
        Section that = (Section) other;
        // The floats compare as boxed Float values, so NaN equals NaN but 0.0f and -0.0f differ,
        // unlike ==. The hash boxes the same values, which keeps it in step with equals.
        return Objects.equals(rects, that.rects)
                && Objects.equals(frame, that.frame)
                && Objects.equals(alpha, that.alpha)
                && Objects.equals(elevation, that.elevation)
                && Objects.equals(radius, that.radius);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rects, frame, alpha, elevation, radius);
    }
}
