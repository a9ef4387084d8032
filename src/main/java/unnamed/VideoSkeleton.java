/*
 * Value type for the placeholder layout of a video screen: a grid, a list of bars, spinner, art
 * and track rectangles, and a list of circles. equals, hashCode and toString all visit the six
 * fields in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class VideoSkeleton {
    public VideoGrid grid;
    public ArrayList bars;
    public Rect2 spinner;
    public Rect2 art;
    public Rect2 track;
    public ArrayList circles;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoSkeleton) {
                VideoSkeleton other = (VideoSkeleton) o;
                // Each field is compared through its own equals, so every field of this object
                // must be non-null. Lists are equal when they hold equal elements in the same
                // order.
                if (grid.equals(other.grid) && bars.equals(other.bars) && spinner.equals(other.spinner)
                        && art.equals(other.art) && track.equals(other.track) && circles.equals(other.circles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running value starts as grid's hash times 31. Each UniffiHelpers.hashCombineObject
        // call receives the next field, the running value and 31, and circles' hash is added last
        // with no multiplier.
        int result = grid.hashCode() * 31;
        int withBars = UniffiHelpers.hashCombineObject(bars, result, 31);
        int withSpinner = UniffiHelpers.hashCombineObject(this.spinner, withBars, 31);
        int withArt = UniffiHelpers.hashCombineObject(art, withSpinner, 31);
        int withTrack = UniffiHelpers.hashCombineObject(this.track, withArt, 31);
        return circles.hashCode() + withTrack;
    }

    @Override
    public final String toString() {
        VideoGrid grid = this.grid;
        ArrayList bars = this.bars;
        Rect2 spinner = this.spinner;
        Rect2 art = this.art;
        Rect2 track = this.track;
        ArrayList circles = this.circles;
        // Produces text such as VideoSkeleton(grid=…, bars=[…], spinner=…, art=…, track=…,
        // circles=[…]), with each part taken from that field's own toString.
        return "VideoSkeleton(grid=" + grid + ", bars=" + bars + ", spinner=" + spinner + ", art=" + art
                + ", track=" + track + ", circles=" + circles + ")";
    }
}
