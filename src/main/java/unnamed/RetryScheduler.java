package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * MediaPlayerController's no-progress watchdog. Each prepare starts it; it then looks at the player
 * every CHECK_INTERVAL_MS. While play is wanted and the position does not move, each look counts an
 * attempt, and MAX_ATTEMPTS of them in a row run giveUp (the player is stopped as failed). A moving
 * position, or a player not meant to be playing, resets the count; so does release.
 */
public final class RetryScheduler {
    static final long CHECK_INTERVAL_MS = 1000L;
    static final long MAX_ATTEMPTS = 30L;

    /** Boolean: play is wanted and the player should be moving. */
    public final Function0 waiting;
    /** Long: the player's position, or -1 without a player. */
    public final Function0 position;
    public final Function0 giveUp;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task = this::tick;
    public long attempts;
    public long lastPosition = -1L;

    public RetryScheduler(Function0 waiting, Function0 position, Function0 giveUp) {
        this.waiting = waiting;
        this.position = position;
        this.giveUp = giveUp;
    }

    public final void start() {
        handler.removeCallbacks(task);
        lastPosition = (Long) position.invoke();
        handler.postDelayed(task, CHECK_INTERVAL_MS);
    }

    /** On each player event: a player that is not waiting for progress ends the count. */
    public final void check() {
        if (!(Boolean) waiting.invoke()) {
            attempts = 0L;
        }
    }

    final void tick() {
        long now = (Long) position.invoke();
        if ((Boolean) waiting.invoke() && now == lastPosition) {
            attempts++;
            if (attempts >= MAX_ATTEMPTS) {
                attempts = 0L;
                giveUp.invoke();
                return;
            }
        } else {
            attempts = 0L;
        }
        lastPosition = now;
        handler.postDelayed(task, CHECK_INTERVAL_MS);
    }
}
