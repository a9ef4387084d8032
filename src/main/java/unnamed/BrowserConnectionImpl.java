package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Process;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * One media browser connection to a browser service: the framework browser, the root hints it
 * connects with (the client's version and pid), and what the handshake fills in (the service's
 * messenger, the client's callback messenger and the session token).
 */
public class BrowserConnectionImpl {
    public final Context context;
    public final Bundle rootHints;
    public final BrowserCallbackHandler callbackHandler = new BrowserCallbackHandler();
    public final MediaBrowser browser;
    public MultiHolder serviceBinder;
    public Messenger callbacksMessenger;
    public MediaSessionCompat.Token sessionToken;

    /**
     * The holder's framework callback must be set before, since the browser is made with it; the
     * holder learns its connection here.
     */
    public BrowserConnectionImpl(Context context, ComponentName serviceComponent, BrowserConnectionHolder holder) {
        this.context = context;
        this.rootHints = new Bundle();
        this.rootHints.putInt("extra_client_version", 1);
        this.rootHints.putInt("extra_calling_pid", Process.myPid());
        holder.connection = this;
        this.browser = new MediaBrowser(context, serviceComponent, holder.callback, this.rootHints);
    }
}
