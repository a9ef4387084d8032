package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen state a Now Playing launch goes through (ActionDispatcher2 case 2): whether the
 * screen is ready, the queue its events run on (the main thread) and the now-playing key a launch
 * left while the screen was not ready.
 */
public final class ScreenStateHolder {
    public boolean ready;
    public final Handler events = new Handler(Looper.getMainLooper());
    public String nowPlayingKey;
}
