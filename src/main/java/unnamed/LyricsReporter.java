package unnamed;

import android.util.Log;

import com.amazon.audiohome.core.LyricsEvent;

import kotlin.jvm.functions.Function1;

/**
 * Reports a lyrics view that the core's LyricsViewedTracker found reportable (lyrics_shown
 * returned an event): the event goes to the sender the app hands in. A failed send is logged only,
 * so Now Playing keeps running.
 */
public final class LyricsReporter {
    public final Function1 sender;

    public LyricsReporter(Function1 sender) {
        this.sender = sender;
    }

    public final void report(LyricsEvent event) {
        try {
            this.sender.invoke(event);
            Log.i("NowPlaying", "lyrics shown: " + event.lineCount + " lines reported for " + event.contextId);
        } catch (Exception e) {
            CommonUtils.logWarning("lyrics shown not reported: ", ThrowableText.describe(e), "NowPlaying");
        }
    }
}
