/*
 * Runnable posted by a media browser service for one of two requests, chosen by the constructor
 * used. The four-argument constructor sets state 0, the media item request, and the five-argument
 * one sets state 1, the search request. run first finds the connection registered for the
 * callback's messenger binder. If none is registered, it logs a warning naming the id or query
 * under tag MBServiceCompat and sends nothing. Otherwise the item request replies with result code
 * -1 and no bundle, and the search sends an immediate null result through a SearchResultCallback
 * and then checks that the callback was detached.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

public final class MediaBrowserResultRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the media item request, any other value for search.
     */
    public final int state;
    public final MediaBrowserServiceImpl this$0;
    public final ResumeBarState val$callback;
    public final ParcelableResultHolder val$result;
    public final String val$search;

    public MediaBrowserResultRunnable(MediaBrowserServiceImpl mediaBrowserServiceImpl, ResumeBarState resumeBarState, String str, ParcelableResultHolder parcelableResultHolder) {
        this.state = 0;
        this.this$0 = mediaBrowserServiceImpl;
        this.val$callback = resumeBarState;
        this.val$search = str;
        this.val$result = parcelableResultHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.state;
        ParcelableResultHolder parcelableResultHolder = this.val$result;
        MediaBrowserServiceImpl mediaBrowserServiceImpl = this.this$0;
        ResumeBarState resumeBarState = this.val$callback;
        String str = this.val$search;
        switch (i) {
            case 0:
                // The callback's value must be a Messenger; its binder is the key used to look up
                // the registered connection.
                IBinder mediaItemId = ((Messenger) resumeBarState.value).getBinder();
                ConnectionInfo client = (ConnectionInfo) mediaBrowserServiceImpl.connections.callbacks.get(mediaItemId);
                // An unknown binder means the client is not connected, so the request is only
                // logged and no result is sent.
                if (client == null) {
                    CommonUtils.logWarning("getMediaItem for callback that isn't registered id=", str, "MBServiceCompat");
                    return;
                } else if ((2 & 2) != 0) {
                    parcelableResultHolder.sendResult(-1, null);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("media_item", null);
                    parcelableResultHolder.sendResult(0, bundle);
                    return;
                }
            default:
                IBinder mediaItemId2 = ((Messenger) resumeBarState.value).getBinder();
                ConnectionInfo client2 = (ConnectionInfo) mediaBrowserServiceImpl.connections.callbacks.get(mediaItemId2);
                if (client2 == null) {
                    CommonUtils.logWarning("search for callback that isn't registered query=", str, "MBServiceCompat");
                    return;
                }
                // The result callback wraps the query and the result holder, so the reply goes to
                // this request's holder.
                BrowserResult resultW = new SearchResultCallback(0, str, parcelableResultHolder);
                resultW.flags = 4;
                // The search result is sent right away as null, so the client gets an answer with
                // no items.
                resultW.sendResult(null);
                // If the callback is still not marked detached after sending, the check fails with
                // a message naming the query.
                if (!resultW.detached) {
                    Assert.fail("onSearch must call detach() or sendResult() before returning for query=".concat(str));
                    return;
                }
                return;
        }
    }

    public MediaBrowserResultRunnable(MediaBrowserServiceImpl mediaBrowserServiceImpl, ResumeBarState resumeBarState, String str, Bundle bundle, ParcelableResultHolder parcelableResultHolder) {
        // Search mode: the bundle argument is not stored, so extras play no part in how run
        // handles the search.
        this.state = 1;
        this.this$0 = mediaBrowserServiceImpl;
        this.val$callback = resumeBarState;
        this.val$search = str;
        this.val$result = parcelableResultHolder;
    }
}
