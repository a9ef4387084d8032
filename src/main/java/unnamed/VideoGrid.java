/*
 * Mutable holder for eleven layout fields, mostly Rect2 boxes plus two Shape scrims and a Bounds,
 * compared and hashed field by field.
 */
package unnamed;

public final class VideoGrid {
    public Rect2 picture;
    public Shape scrimTop;
    public Shape scrimBottom;
    public Rect2 art;
    public Rect2 eyebrow;
    public Rect2 title;
    public Rect2 show;
    public Rect2 track;
    public Rect2 times;
    public Rect2 controls;
    public Bounds recs;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof VideoGrid) {
            final VideoGrid other = (VideoGrid) o;
            // Every field is dereferenced on this side, so all eleven must be set before comparing
            // or hashing. Fields are checked in declared order, and the first mismatch ends the
            // check.
            return this.picture.equals(other.picture) && this.scrimTop.equals(other.scrimTop)
                    && this.scrimBottom.equals(other.scrimBottom) && this.art.equals(other.art)
                    && this.eyebrow.equals(other.eyebrow) && this.title.equals(other.title)
                    && this.show.equals(other.show) && this.track.equals(other.track)
                    && this.times.equals(other.times) && this.controls.equals(other.controls)
                    && this.recs.equals(other.recs);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31. For example, picture hash 2 and
        // scrimTop hash 3 give i = 62 and i1 = (3 + 62) * 31 = 2015. recs is added last, without a
        // multiply.
        final int i = this.picture.hashCode() * 31;
        final int i1 = (this.scrimTop.hashCode() + i) * 31;
        final int i2 = (this.scrimBottom.hashCode() + i1) * 31;
        final int c = UniffiHelpers.hashCombineObject(this.art, i2, 31);
        final int c1 = UniffiHelpers.hashCombineObject(this.eyebrow, c, 31);
        final int c2 = UniffiHelpers.hashCombineObject(this.title, c1, 31);
        final int c3 = UniffiHelpers.hashCombineObject(this.show, c2, 31);
        final int c4 = UniffiHelpers.hashCombineObject(this.track, c3, 31);
        final int c5 = UniffiHelpers.hashCombineObject(this.times, c4, 31);
        final int c6 = UniffiHelpers.hashCombineObject(this.controls, c5, 31);
        return this.recs.hashCode() + c6;
    }

    @Override
    public final String toString() {
        // Prints each field through its own toString, so the output depends on those types.
        return "VideoGrid(picture=" + this.picture + ", scrimTop=" + this.scrimTop + ", scrimBottom=" + this.scrimBottom
                + ", art=" + this.art + ", eyebrow=" + this.eyebrow + ", title=" + this.title + ", show=" + this.show
                + ", track=" + this.track + ", times=" + this.times + ", controls=" + this.controls + ", recs="
                + this.recs + ")";
    }
}
