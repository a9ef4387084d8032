/*
 * Track selection that keeps its current track until that track is blacklisted, then falls back to
 * another one, reporting reason 0 and no selection data.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class ExcludingTrackSelection extends BaseTrackSelection {
    /**
     * Starts at 0 and changes only when the current pick becomes blacklisted.
     */
    public int selectedIndex;

    @Override  // unnamed.BaseTrackSelection
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, DrmSessionProvider[] providers) {
        long nowMs = SystemClock.elapsedRealtime();
        // The current pick is checked against the current elapsed-realtime instant; while it is
        // allowed, nothing changes.
        if (!isBlacklisted(selectedIndex, nowMs)) {
            return;
        }
        // The scan starts at the highest index: with length 4 and only track 3 blacklisted it
        // picks 2. If every track is excluded the loop ends and Assert.fail() runs.
        for (int i = length - 1; i >= 0; i--) {
            if (!isBlacklisted(i, nowMs)) {
                selectedIndex = i;
                return;
            }
        }
        Assert.fail();
    }

    @Override  // unnamed.BaseTrackSelection
    public final int getSelectionReason() {
        return 0;
    }

    @Override  // unnamed.BaseTrackSelection
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override  // unnamed.BaseTrackSelection
    public final Object getSelectionData() {
        return null;
    }

    public ExcludingTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }
}
