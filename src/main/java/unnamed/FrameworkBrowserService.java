package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

import com.amazon.audiohome.player.EmpService;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework MediaBrowserService of an EmpService (EmpMediaBrowserService.createService): roots
 * come from the service's onGetRoot; children go out through MediaItemsResultCallback.
 */
public final class FrameworkBrowserService extends MediaBrowserService {
    public final EmpMediaBrowserService impl;
    public final EmpService service;

    public FrameworkBrowserService(EmpMediaBrowserService impl, EmpService service) {
        this.impl = impl;
        this.service = service;
        attachBaseContext(service);
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot(clientPackageName, clientUid, rootHints);
        return root == null ? null : new BrowserRoot(root.getRootId(), root.getExtras());
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        onLoadChildren(parentId, result, null);
    }

    /**
     * EmpService browses no children (its onLoadChildren sends an empty list, through a compat
     * Result only androidx.media can make), so the same empty list goes out here; with options the
     * paging bit is set, as the compat service sets it for a service that doesn't page itself.
     */
    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result, Bundle options) {
        MediaItemsResultCallback callback = new MediaItemsResultCallback(impl, parentId, new ParcelListResult(result), options);
        if (options != null) {
            callback.flags = 1;
        }
        callback.sendResult(new ArrayList());
    }
}
