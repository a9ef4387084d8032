package unnamed;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One action on a MediaPlayerController, chosen by kind: 1 tells whether play is wanted and the
 * player should be moving (the retry watchdog's test), 2 reads the position for it (-1 without a
 * player), 3 is the stall watcher's end callback, 4 (run on the main handler once buffering ends
 * after a stall) ends the stall.
 */
public final class ControllerAction implements Function0, Runnable {
    public final MediaPlayerController controller;
    public final int kind;

    public ControllerAction(MediaPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ExoPlayer player = controller.player;
        switch (kind) {
            case 1: {
                int state = player != null ? player.getPlaybackState() : 1;
                return player != null && player.getPlayWhenReady() && !controller.failed && (state == 2 || state == 3);
            }
            case 2:
                return player != null ? player.getCurrentPosition() : -1L;
            case 3:
                Log.i("EmpPlayer", "stall over");
                return Unit.INSTANCE;
            default:
                controller.cancelRetry();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
