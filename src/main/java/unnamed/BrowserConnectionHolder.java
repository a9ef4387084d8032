package unnamed;

import android.media.browse.MediaBrowser;

/**
 * What a media browser connection reports to: the connection it belongs to (set when the
 * connection is made), the app context payload it was made with, the pending connection the
 * caller waits on, and the framework callback that hands the browser's events to it.
 */
public final class BrowserConnectionHolder {
    public BrowserConnectionImpl connection;
    public Object config;
    public Object pending;
    public MediaBrowser.ConnectionCallback callback;
}
