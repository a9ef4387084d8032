/*
 * Browser service tied to an EmpService that creates its framework service on demand.
 */
package unnamed;

import android.service.media.MediaBrowserService;

import com.amazon.audiohome.player.EmpService;

public class EmpMediaBrowserService extends BrowserServiceImpl {
    public final EmpService service;

    public EmpMediaBrowserService(EmpService service) {
        super(service);
        this.service = service;
    }

    /**
     * The framework service is assigned before onCreate, so it is already reachable during its own
     * creation.
     */
    public final void createService() {
        MediaBrowserService browserService = new FrameworkBrowserService(this, service);
        frameworkService = browserService;
        browserService.onCreate();
    }
}
