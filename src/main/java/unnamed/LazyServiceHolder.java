package unnamed;

import com.amazon.audiohome.core.TelemetryBrowserRender;

/**
 * The browse-render telemetry of the home screen: the core's TelemetryBrowserRender, made on first
 * use, and the telemetry recorder its calls report through.
 */
public final class LazyServiceHolder {
    public final Scope config;
    /** Set once the render object exists. */
    public volatile boolean initialized;
    /** Whether the screen the renders belong to is showing (cleared in MainActivity.onPause). */
    public volatile boolean active;
    public TelemetryBrowserRender service;

    public LazyServiceHolder(Scope config) {
        this.config = config;
    }

    public final synchronized TelemetryBrowserRender getService() {
        if (this.service == null) {
            this.service = new TelemetryBrowserRender();
            this.initialized = true;
        }
        return this.service;
    }
}
