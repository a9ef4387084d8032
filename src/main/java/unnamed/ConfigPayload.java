package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The app context handed to the playback view model (kind 22), which connects its media browser
 * with it.
 */
public final class ConfigPayload {
    public final Object context;
    public final int kind;
    /** The main thread's handler, on which the media browser's follow-ups are posted. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConfigPayload(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
