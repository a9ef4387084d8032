/*
 * Pairs an Android Handler with a HandlerTask callback and a scheduled flag that starts false.
 */
package unnamed;

import android.os.Handler;

public final class MessageHandlerState {
    public final Handler handler;
    public final HandlerTask callback;
    public boolean scheduled;

    public MessageHandlerState(Handler handler, HandlerTask callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
