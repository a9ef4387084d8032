package unnamed;

import android.support.v4.media.session.MediaControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A timed command for the tracked media session, run on its transport controls. Kind 1 seeks to
 * timeMs; kind 2 only carries the moment play was pressed (NowPlayingViewModel.togglePlayPause)
 * and makes no call. Kind 3 tells whether a UI restart stamp (elapsed realtime) is older than the
 * recent-restart window before timeMs (the activity's recomposer watch, ActionContinuation 8).
 */
public final class TimeEvent implements Function1 {
    public final int kind;
    public final long timeMs;
    /** How long a UI restart counts as recent. */
    public static final long RECENT_RESTART_MS = 60_000L;

    public TimeEvent(int kind, long timeMs) {
        this.kind = kind;
        this.timeMs = timeMs;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 3) {
            return ((Number) obj).longValue() < this.timeMs - RECENT_RESTART_MS;
        }
        if (this.kind == 1) {
            MediaControllerCompat.TransportControls controls = (MediaControllerCompat.TransportControls) obj;
            controls.seekTo(this.timeMs);
        }
        return Unit.INSTANCE;
    }
}
