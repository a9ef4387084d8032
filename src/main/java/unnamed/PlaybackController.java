/*
 * Front end for two playback commands, built from collaborators handed in at construction. pause
 * stops the player, then updates the Alexa gate on the second controller. setPlaybackSpeed first
 * reports the action, then checks the value, then launches the speed change on the repository's
 * coroutine scope.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import android.util.Log;

public final class PlaybackController {
    public final MediaPlayerController config;
    public final TrackQueueRepository player;
    public final MediaSessionBridge playlist;
    public final IdleTeardownListener queue;
    public final PlaybackController2 sessionCache;
    public final LastTrackSaver cache;
    public final ActionLambda mainDispatcher;
    public final ActionLambda ioDispatcher;
    public final EmpServiceActions metrics;
    public final ActionLambda backgroundDispatcher;
    public final Function3 eventRecorder;
    public final ActionLambda telemetry;

    public PlaybackController(MediaPlayerController mediaPlayerController, TrackQueueRepository playbackRepository, MediaSessionBridge empSession, IdleTeardownListener idleTeardownListener, PlaybackController2 playbackController2, LastTrackSaver lastTrackSaver, ActionLambda actionLambda, ActionLambda actionLambda2, EmpServiceActions empServiceActions, ActionLambda actionLambda3, Function3 eventRecorder, ActionLambda actionLambda4) {
        // getClass on the first five arguments throws NullPointerException when any of them is
        // null, so those five must be non-null. The other seven are stored unchecked.
        mediaPlayerController.getClass();
        playbackRepository.getClass();
        empSession.getClass();
        idleTeardownListener.getClass();
        playbackController2.getClass();
        this.config = mediaPlayerController;
        this.player = playbackRepository;
        this.playlist = empSession;
        this.queue = idleTeardownListener;
        this.sessionCache = playbackController2;
        this.cache = lastTrackSaver;
        this.mainDispatcher = actionLambda;
        this.ioDispatcher = actionLambda2;
        this.metrics = empServiceActions;
        this.backgroundDispatcher = actionLambda3;
        this.eventRecorder = eventRecorder;
        this.telemetry = actionLambda4;
    }

    /**
     * Pauses playback and tells the Alexa gate that the user paused, as the session's pause does.
     */
    public final void pause() {
        this.config.pause();
        this.sessionCache.setAlexaActive(false, new EmpDialogGateFunction(this.sessionCache, true, 0));
    }

    public final void setPlaybackSpeed(double d) {
        // The action is reported before the check, so refused speeds are reported too.
        this.telemetry.invoke(TransportAction.SET_PLAYBACK_SPEED);
        TrackQueueRepository trackQueueRepository = this.player;
        trackQueueRepository.getClass();
        // The double is narrowed to float only for the check. Values above Float.MAX_VALUE, such
        // as 1e39, become infinity, and very small positive ones become 0, so both are refused.
        float f = (float) d;
        // NaN fails both comparisons and infinity fails the first, so only finite values above 0
        // pass.
        if (Math.abs(f) <= Float.MAX_VALUE && f > 0.0f) {
            Log.i("AudioHomeEmp", "setPlaybackSpeed " + d);
            // The coroutine receives the original double, not the narrowed float.
            CoroutineLauncher.launchCoroutine(trackQueueRepository.scope, null, new SpeedUpdater(trackQueueRepository, d, null), 3);
            return;
        }
        Log.w("AudioHomeEmp", "setPlaybackSpeed " + d + " refused: not finite and positive");
    }
}
