/*
 * Holds final fields for playback position, durations, repeat and shuffle modes, current and next
 * timelines, and two keyed items, and compares and hashes over all ten of them.
 */
package unnamed;

import java.util.Objects;

public final class PlaybackState3 {

    public final long positionUs;
    public final androidx.media3.common.Timeline track;
    public final int repeatMode;
    public final KeyedItem queue;
    public final long durationUs;
    public final androidx.media3.common.Timeline nextTrack;
    public final int shuffleMode;
    public final KeyedItem playlist;
    public final long bufferedUs;
    public final long lastUpdateUs;

    public PlaybackState3(long positionUs, androidx.media3.common.Timeline track, int repeatMode, KeyedItem queue, long durationUs,
                          androidx.media3.common.Timeline nextTrack, int shuffleMode, KeyedItem playlist, long bufferedUs, long lastUpdateUs) {
        this.positionUs = positionUs;
        this.track = track;
        this.repeatMode = repeatMode;
        this.queue = queue;
        this.durationUs = durationUs;
        this.nextTrack = nextTrack;
        this.shuffleMode = shuffleMode;
        this.playlist = playlist;
        this.bufferedUs = bufferedUs;
        this.lastUpdateUs = lastUpdateUs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        PlaybackState3 that = (PlaybackState3) other;
        // The primitive comparisons run first, so a differing number returns false before any
        // object's equals is called. this.track is dereferenced directly, so it must be non-null
        // on the receiver. queue, nextTrack and playlist go through Objects.equals and may be null
        // on either side.
        return this.positionUs == that.positionUs
                && this.repeatMode == that.repeatMode
                && this.durationUs == that.durationUs
                && this.shuffleMode == that.shuffleMode
                && this.bufferedUs == that.bufferedUs
                && this.lastUpdateUs == that.lastUpdateUs
                && this.track.equals(that.track)
                && Objects.equals(this.queue, that.queue)
                && Objects.equals(this.nextTrack, that.nextTrack)
                && Objects.equals(this.playlist, that.playlist);
    }

    @Override
    public final int hashCode() {
        // Hashes the same ten fields that equals compares, so equal snapshots hash equally; the
        // numbers are boxed on each call.
        return Objects.hash(
                this.positionUs, this.track, this.repeatMode, this.queue, this.durationUs,
                this.nextTrack, this.shuffleMode, this.playlist, this.bufferedUs, this.lastUpdateUs);
    }
}
