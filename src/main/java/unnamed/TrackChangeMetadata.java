/*
 * Metadata value carrying one trackChange flag. Equality, hashing and the
 * "Metadata(trackChange=...)" text depend only on that flag.
 */
package unnamed;

public final class TrackChangeMetadata extends BaseMetadata {

    public final boolean trackChange;

    public TrackChangeMetadata(boolean trackChange){
        this.trackChange = trackChange;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check means other BaseMetadata types never equal this one.
        if (!(o instanceof TrackChangeMetadata)) return false;
        TrackChangeMetadata other = (TrackChangeMetadata) o;
        return this.trackChange == other.trackChange;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(trackChange);
    }

    @Override
    public final String toString() {
        return "Metadata(trackChange=" + trackChange + ")";
    }
}
