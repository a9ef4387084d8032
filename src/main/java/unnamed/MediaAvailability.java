/*
 * An immutable pair of flags for the current item's media, with value equality, so two states
 * holding the same flags compare equal and hash alike.
 */
package unnamed;

/**
 * Which media the current item has: whether any is present, and whether it is video.
 */
public final class MediaAvailability {
    public final boolean present;
    public final boolean video;

    public MediaAvailability(boolean present, boolean video) {
        this.present = present;
        this.video = video;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaAvailability)) {
            return false;
        }
        MediaAvailability other = (MediaAvailability) obj;
        return this.present == other.present && this.video == other.video;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (present=true, video=false)
        // hashes to 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.present) * 31 + Boolean.hashCode(this.video);
    }

    @Override
    public final String toString() {
        return "MediaAvailability(present=" + this.present + ", video=" + this.video + ")";
    }
}
