package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import java.lang.ref.WeakReference;

/**
 * Receives the browser service's replies on the main thread. It holds the client's callback
 * messenger only weakly, so a dropped connection does not keep it alive.
 */
public final class BrowserCallbackHandler extends Handler {
    public WeakReference<Messenger> messengerRef;

    public BrowserCallbackHandler() {
        super(Looper.getMainLooper());
    }
}
