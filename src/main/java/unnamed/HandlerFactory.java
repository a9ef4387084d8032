package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes the handler a ListenerSet delivers its events through, on the given looper.
 */
public interface HandlerFactory {
    HandlerWrapper2 createHandler(Looper looper, Handler.Callback callback);
}
