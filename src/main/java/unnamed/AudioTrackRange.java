/*
 * Immutable value pairing a track with a start and an end time in milliseconds.
 */
package unnamed;

public final class AudioTrackRange {
    public final TrackInfo track;
    public final long startMs;
    public final long endMs;

    public AudioTrackRange(TrackInfo track, long startMs, long endMs) {
        this.track = track;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
