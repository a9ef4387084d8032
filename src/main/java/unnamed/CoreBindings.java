package unnamed;

import com.amazon.audiohome.core.LyricsViewedTracker;

import kotlinx.coroutines.CoroutineScope;

/**
 * Now Playing's lyrics-viewed tracking: the core's tracker, which decides when a shown lyrics view
 * is reported, and the scope the reports run in (NowPlayingViewModel.lyricsTracking).
 */
public final class CoreBindings {
    public final LyricsViewedTracker tracker;
    public final CoroutineScope scope;

    public CoreBindings(LyricsViewedTracker tracker, CoroutineScope scope) {
        this.tracker = tracker;
        this.scope = scope;
    }
}
