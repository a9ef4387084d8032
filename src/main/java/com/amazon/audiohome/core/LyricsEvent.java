package com.amazon.audiohome.core;

/**
 * The lyrics-viewed report the core's LyricsViewedTracker hands back from lyrics_shown when a
 * shown lyrics view is reportable: the playback context it was shown for and the number of lyrics
 * lines it holds.
 */
public final class LyricsEvent {
    public final String contextId;
    public final int lineCount;

    public LyricsEvent(String contextId, int lineCount) {
        this.contextId = contextId;
        this.lineCount = lineCount;
    }

    @Override
    public final String toString() {
        return "LyricsEvent(contextId=" + this.contextId + ", lineCount=" + this.lineCount + ")";
    }
}
