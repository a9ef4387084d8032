package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TelemetryBrowserRender;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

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

    /** Tells the browse-render telemetry that this section loaded with nothing to change on screen. */
    public final void onUnchanged(String section) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_unchanged(getService().cloneHandle(),
                StringConverter2.INSTANCE.lowerString(section), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    }

    /** Tells the browse-render telemetry that the load of this section failed. */
    public final void onFailed(String section) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrybrowserender_section_failed(getService().cloneHandle(),
                StringConverter2.INSTANCE.lowerString(section), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
    }
}
