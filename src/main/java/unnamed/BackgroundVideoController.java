/*
 * Holds the view state in a mutable state value, first filled by ticking a new VideoChrome at the
 * time the loader returns. setState replaces that state, and it logs control changes only when the
 * old or the new state fades.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.util.Log;

import com.amazon.audiohome.core.VideoChrome;

/**
 * Thin shell over [VideoChrome]: holds the current view state and logs when the controls are
 * revealed, start hiding or are hidden.
 */
public final class BackgroundVideoController {
    public final Function0 loader;
    public final VideoChrome chrome;
    public final MutableValue state;

    public BackgroundVideoController(Function0 loader) {
        this.loader = loader;
        chrome = new VideoChrome();
        // The loader must return a Number. Its long value is the time passed to the first tick.
        this.state = MutableStateFactory.createState(chrome.tick(((Number) loader.invoke()).longValue()));
    }

    public final VideoViewState getState() { return (VideoViewState) state.getValue(); }

    public final void setState(VideoViewState s, String cause) {
        // If neither state fades, the state is replaced with no logging.
        if (getState().fades || s.fades) {
            if (getState().controls != s.controls)
                Log.i("NpBgVideo", "controls " + (s.controls ? "reveal" : "hide start") + ": "
                        + cause + " (NPS-BGV-03)");
            // Logs when the state goes from mounted to unmounted.
            if (getState().mounted && !s.mounted)
                Log.i("NpBgVideo", "controls hidden (NPS-BGV-03)");
        }
        state.setValue(s);
    }
}
