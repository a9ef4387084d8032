package unnamed;

import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

/**
 * The framework side of a media browser service compat (EmpMediaBrowserService): the compat
 * service it serves, and the framework MediaBrowserService made for it once it is created.
 */
public class BrowserServiceImpl {
    public final MediaBrowserServiceCompat compatService;
    public MediaBrowserService frameworkService;

    public BrowserServiceImpl(MediaBrowserServiceCompat compatService) {
        this.compatService = compatService;
    }
}
