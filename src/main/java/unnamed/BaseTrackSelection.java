/*
 * Abstract track selection over a subset of one TrackSet. The constructor copies the chosen
 * formats, sorts them with a SegmentFactory comparator and maps each back to its index in the
 * group, so formats[i] and tracks[i] describe the same track. Each selection index has its own
 * blacklist expiry time in blacklistUntilTimes; blacklist extends it and isBlacklisted compares it
 * to a clock value. getSelectedFormat and getSelectedIndexInTrackGroup turn getSelectedIndex,
 * which is not defined here, into a format or group index through those parallel arrays.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements TrackChooser {
    public final TrackSet trackGroup;
    public final TrackFormat[] formats;
    public final int[] tracks;
    public final int length;
    public final long[] blacklistUntilTimes;
    public int cachedHashCode;

    public BaseTrackSelection(TrackSet trackGroup, int[] tracks) {
        boolean nonEmpty;
        // An empty tracks array fails checkArgument, so every instance selects at least one track.
        if (tracks.length > 0) {
            nonEmpty = true;
        } else {
            nonEmpty = false;
        }

        Assertions.checkArgument(nonEmpty);
        // getClass() throws a NullPointerException for a null group before any field is assigned.
        trackGroup.getClass();
        this.trackGroup = trackGroup;
        this.length = tracks.length;
        this.formats = new TrackFormat[this.length];

        int len;
        for (len = 0; len < tracks.length; ++len) {
            this.formats[len] = trackGroup.formats[tracks[len]];
        }

        // Sorting reorders formats, so the group indices below are recomputed from the sorted
        // formats and not copied from the tracks argument.
        Arrays.sort(this.formats, new SegmentFactory(1));
        this.tracks = new int[this.length];

        for (len = 0; len < this.length; ++len) {
            this.tracks[len] = trackGroup.indexOf(this.formats[len]);
        }

        // Every entry starts at 0, so no track counts as blacklisted at any non-negative time.
        this.blacklistUntilTimes = new long[this.length];
    }

    @Override
    public final boolean isBlacklisted(int index, long nowMs) {
        return this.blacklistUntilTimes[index] > nowMs;
    }

    @Override
    public final TrackFormat getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public void enable() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            BaseTrackSelection other = (BaseTrackSelection) obj;
            // Compares the group and the sorted indices, so selections built from the same tracks
            // given in a different order are equal.
            return this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.tracks, other.tracks);
        } else {
            return false;
        }
    }

    @Override
    public final int getIndexInTrackGroup(int indexInTrackGroup) {
        return this.tracks[indexInTrackGroup];
    }

    @Override
    public int evaluateQueueSize(long l, List list2) {
        return list2.size();
    }

    @Override
    public final int hashCode() {
        int hashCode = this.cachedHashCode;
        // The hash is computed lazily and cached in cachedHashCode; a computed value of 0 is
        // recomputed on every call.
        if (hashCode == 0) {
            hashCode = System.identityHashCode(this.trackGroup);
            this.cachedHashCode = Arrays.hashCode(this.tracks) + hashCode * 31;
        }

        return this.cachedHashCode;
    }

    @Override
    public void disable() {
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.tracks[this.getSelectedIndex()];
    }

    @Override
    public final TrackSet getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final TrackFormat getSelectedFormat() {
        return this.formats[this.getSelectedIndex()];
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    @Override
    public final int indexOfFormat(TrackFormat labeledForm) {
        for (int index = 0; index < this.length; ++index) {
            // Matches by reference, so only the TrackFormat instances held in formats are found;
            // any other object gives -1.
            if (this.formats[index] == labeledForm) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public final boolean blacklist(int index, long blacklistDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        // If index is already blacklisted, valid starts true and the loop is skipped, so an
        // existing blacklist can always be extended.
        boolean valid = this.isBlacklisted(index, nowMs);

        // Blacklisting is allowed only while some other track stays selectable.
        for (int i = 0; i < this.length && !valid; ++i) {
            boolean ok;
            if (i != index && !this.isBlacklisted(i, nowMs)) {
                ok = true;
            } else {
                ok = false;
            }

            valid = ok;
        }

        // Example: with two tracks where track 1 is blacklisted, blacklisting track 0 returns
        // false and changes nothing.
        if (!valid) {
            return false;
        }

        int apiLevel = Util.SDK_INT;
        long limit = nowMs + blacklistDurationMs;
        // Saturate instead of overflowing.
        if ((((blacklistDurationMs ^ limit) & (nowMs ^ limit)) < 0L)) {
            limit = Long.MAX_VALUE;
        }

        long[] blacklists = this.blacklistUntilTimes;
        // max keeps a shorter duration from cutting short a longer blacklist that is already in
        // place.
        blacklists[index] = Math.max(blacklists[index], limit);
        return true;
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }

    @Override
    public final int indexOfTrack(int tmpTracks) {
        // Linear search that returns the position in the sorted selection, or -1 when the group
        // index is not selected.
        for (int index = 0; index < this.length; ++index) {
            if (this.tracks[index] == tmpTracks) {
                return index;
            }
        }

        return -1;
    }
}
