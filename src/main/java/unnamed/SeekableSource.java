/*
 * Contract for a media source that reports its duration, seek points, samples and track group.
 */
package unnamed;

public interface SeekableSource {
    SeekPointSet getSeekPoints(long j);

    long getDurationUs();

    Object getCurrentTag();

    Object getSampleAt(long j);

    TrackGroupInfo getTrackGroup();

    boolean isSeekable();

    default boolean isAtOrPastDuration(long j) {
        return j >= getDurationUs();
    }
}
