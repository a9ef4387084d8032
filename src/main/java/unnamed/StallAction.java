package unnamed;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;

/**
 * MediaPlayerController's stall action (its StallWatcher's action): hands the player's position and
 * the clock to the resume check's moving test (LambdaDispatch kind 5), whose first call sets the
 * mark that later calls compare against.
 */
public final class StallAction implements Function0 {
    public final MediaPlayerController controller;

    public StallAction(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        ExoPlayer player = controller.player;
        long position = player != null ? player.getCurrentPosition() : 0L;
        return new LambdaDispatch(5, controller).invoke(position, SystemClock.elapsedRealtime());
    }
}
