package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NullableItemConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TelemetryNowPlayingDrawn;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import kotlin.jvm.functions.Function1;

/**
 * Now Playing showed its art (kind 0) or its controls (kind 1) for an item (SessionHolder's onArt and
 * onControls references, ActionLambda 28 and 29). Scheduled through SessionHolder, it tells the drawn
 * telemetry at the time the task stamps and hands back the operational event the core reports, if any,
 * for RustCallTask to dispatch.
 */
public final class ScheduledAction implements Function1 {
    public final SessionHolder holder;
    public final String item;
    public final int kind;

    public ScheduledAction(SessionHolder holder, String item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object at) {
        TelemetryNowPlayingDrawn telemetry = holder.getClient();
        long time = ((Timestamp) at).millis;
        // The native object is held for the call; a destroyed one (count 0) or a full count is refused.
        long held = telemetry.refCount.getAndUpdate(count -> count == 0L || count == Long.MAX_VALUE ? count : count + 1L);
        if (held == 0L || held == Long.MAX_VALUE) {
            Assert.error(TelemetryNowPlayingDrawn.class.getSimpleName()
                    .concat(held == 0L ? " object has already been destroyed" : " call counter would overflow"));
            return null;
        }
        RustBuffer.ByValue event;
        try {
            long handle = telemetry.cloneHandle();
            RustBuffer.ByValue itemBuffer = StringConverter2.INSTANCE.lowerString(item);
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            event = kind == 0
                    ? UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_art(handle, itemBuffer, time, status)
                    : UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_controls(handle, itemBuffer, time, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
            if (telemetry.refCount.decrementAndGet() == 0L && telemetry.cleaner != null) {
                telemetry.cleaner.clean();
            }
        }
        return NullableItemConverter.INSTANCE.lift(event);
    }
}
