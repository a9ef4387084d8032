package unnamed;

import android.content.Context;

/**
 * Where Now Playing's background video comes from: the context its cache lives in.
 */
public final class BackgroundVideoSource {
    public final Context context;

    public BackgroundVideoSource(Context context) {
        this.context = context;
    }
}
