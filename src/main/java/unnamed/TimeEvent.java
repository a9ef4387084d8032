package unnamed;

import android.support.v4.media.session.MediaControllerCompat;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.SessionSelector;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A timed command for the tracked media session, run on its transport controls. Kind 1 seeks to
 * timeMs; kind 2 tells the session selector (launchUpdate's receiver) the moment our own play was
 * sent (NowPlayingViewModel.togglePlayPause, the mini player's resume), so that the player it went
 * to is awaited and stays shown. Kind 3 tells whether a UI restart stamp (elapsed realtime) is
 * older than the recent-restart window before timeMs (the activity's recomposer watch, ActionContinuation 8).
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
        if (this.kind == 2) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_note_play(((SessionSelector) obj).cloneHandle(),
                    this.timeMs, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        }
        if (this.kind == 1) {
            MediaControllerCompat.TransportControls controls = (MediaControllerCompat.TransportControls) obj;
            controls.seekTo(this.timeMs);
        }
        return Unit.INSTANCE;
    }
}
