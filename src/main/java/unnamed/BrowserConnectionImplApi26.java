package unnamed;

import android.content.ComponentName;
import android.content.Context;

/**
 * The connection MediaBrowserConnection makes on API 26 and newer; for what the app calls it
 * behaves as the base connection.
 */
public final class BrowserConnectionImplApi26 extends BrowserConnectionImpl {
    public BrowserConnectionImplApi26(Context context, ComponentName serviceComponent, BrowserConnectionHolder holder) {
        super(context, serviceComponent, holder);
    }
}
