package unnamed;

import android.util.Log;

/** The log of the tracks Now Playing shows: AudioHomeCollector records each track id as it is shown. */
public final class PlaybackLog {
    public final void record(String trackId) {
        Log.i("Playback", "now playing " + trackId);
    }
}
