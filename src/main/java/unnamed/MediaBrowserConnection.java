/*
 * Picks a connection implementation by platform level at construction, BrowserConnectionImplApi26
 * on API 26 and above and BrowserConnectionImpl below, and tears it down in disconnect. When the
 * implementation holds both a service binder and a callbacks messenger, disconnect first sends a
 * message through the messenger in the binder's primary slot. That message has what 7, arg1 1 and
 * the callbacks messenger as replyTo. disconnect then disconnects the underlying browser in every
 * case.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public final class MediaBrowserConnection {
    public final BrowserConnectionImpl impl;

    public MediaBrowserConnection(Context context, ComponentName componentName, BrowserConnectionHolder secondaryCache) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            this.impl = new BrowserConnectionImplApi26(context, componentName, secondaryCache);
        } else {
            this.impl = new BrowserConnectionImpl(context, componentName, secondaryCache);
        }
    }

    public final void disconnect() {
        BrowserConnectionImpl connectionImpl = this.impl;
        MultiHolder multiHolder = connectionImpl.serviceBinder;
        if (multiHolder != null) {
            Messenger messenger = connectionImpl.callbacksMessenger;
            if (messenger != null) {
                try {
                    // Asks the service to unregister this client's callback messenger.
                    Message obtain = Message.obtain();
                    obtain.what = 7;
                    obtain.arg1 = 1;
                    obtain.setData(null);
                    obtain.replyTo = messenger;
                    Messenger messenger2 = (Messenger) multiHolder.primary;
                    messenger2.send(obtain);
                } catch (RemoteException unused) {
                    Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.");
                }
            }
        }
        // Runs whether or not the message above was sent.
        connectionImpl.browser.disconnect();
    }
}
