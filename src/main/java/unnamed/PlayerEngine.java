package unnamed;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's side of the playback state: the state applied last, the updates still to be
 * acknowledged, the pending position jump, the masked position and the playlist's items.
 */
public abstract class PlayerEngine {
    public StateInfo playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int maskIndex = -1;
    public long maskPosition;
    public final List periods = new ArrayList();
    public final Timeline.Period scratchPeriod = new Timeline.Period();

    /** Applies a new playback state and tells the listeners what changed. */
    public abstract void updatePlaybackInfo(StateInfo info, int reason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int oldMaskIndex);
}
