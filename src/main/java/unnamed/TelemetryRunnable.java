package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

/**
 * Tells the telemetry instance ids that the app went to the background (kind 0) or came back
 * (kind 1), on the telemetry ids' executor. Back after a long time in the background, the core
 * hands out a new instance id, which is kept and saved.
 */
public final class TelemetryRunnable implements Runnable {
    public final TelemetryInstanceIds ids;
    public final long now;
    public final long uptime;
    public final int kind;

    public TelemetryRunnable(TelemetryInstanceIds ids, long now, long uptime, int kind) {
        this.ids = ids;
        this.now = now;
        this.uptime = uptime;
        this.kind = kind;
    }

    @Override
    public final void run() {
        com.amazon.audiohome.core.TelemetryInstanceIds instance = ids.getInstance();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        if (kind == 0) {
            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_background(instance.cloneHandle(), now, uptime, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return;
        }
        String locale = (String) ids.localeProvider.invoke();
        RustBuffer.ByValue renewed = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_foreground(instance.cloneHandle(), now, uptime, StringConverter2.INSTANCE.lowerString(locale), status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        String id = (String) StringConverter3.INSTANCE.lift(renewed);
        if (id != null) {
            ids.instanceIdValue = id;
            ids.persistInstanceIds(instance);
        }
    }
}
