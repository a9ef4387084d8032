package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Whether the home content metric that was started for count items is reported when it ends
 * (PlaybackTracker.track): only while the screen could show.
 */
public final class ScreenAction implements Function0 {
    public final PlaybackStore store;
    public final int count;
    public final boolean visible;

    public ScreenAction(PlaybackStore store, int count, boolean visible) {
        this.store = store;
        this.count = count;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(visible);
    }
}
