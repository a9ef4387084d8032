/*
 * Callbacks for the outcome of a media3 Loader load. An error returns the action to take, given
 * the failure count. A cancellation reports whether the loader was released. A completion reports
 * elapsed time and load duration.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.Loader.LoadErrorAction;
import androidx.media3.exoplayer.upstream.Loader.Loadable;
import java.io.IOException;

public interface LoaderCallback {
    LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long durationMs, boolean released);

    void onLoadCompleted(Loadable loadable, long elapsedMs, long durationMs);
}
