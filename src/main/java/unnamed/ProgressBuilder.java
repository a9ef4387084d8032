package unnamed;

import com.amazon.audiohome.core.PositionModel;

/**
 * Builds the transport facts of Now Playing from the position model at one elapsedRealtime sample,
 * so the progress and the controls describe the same instant.
 */
public final class ProgressBuilder {
    private ProgressBuilder() {
    }

    /** The bits of {@code mask} mark arguments left at their defaults (32: no chapters). */
    public static TransportFacts build(PositionModel model, NowPlaying item, String kind, long durationMs,
                                       long elapsedRealtime, boolean hasChapters, int mask) {
        if ((mask & 32) != 0) {
            hasChapters = false;
        }
        boolean known = model.isKnown() && item.status != PlaybackStatus.ERROR;
        return new TransportFacts(kind, durationMs, hasChapters, known, model.showsPlaying(item, elapsedRealtime),
                model.shownSpeed(item.playbackSpeed), model.isSkipping(item, elapsedRealtime), false);
    }
}
