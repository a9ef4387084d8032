package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.NullableItemConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TelemetryNowPlayingDrawn;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

/**
 * Scheduled on the now-playing telemetry when the app is launched: tells the core whether the
 * launch is connected to a queue (and which device queue), at the time the schedule stamped. The
 * core answers with the operational event to send, or null.
 */
public final class ConnectionUpdate implements Function1 {
    public final SessionHolder holder;
    public final boolean connected;
    public final String deviceName;
    public final int kind;

    public ConnectionUpdate(SessionHolder holder, boolean connected, String deviceName, int kind) {
        this.holder = holder;
        this.connected = connected;
        this.deviceName = deviceName;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object stamp) {
        long time = ((Timestamp) stamp).millis;
        TelemetryNowPlayingDrawn telemetry = this.holder.getClient();
        AtomicLong counter = telemetry.refCount;
        // The call counter keeps the native object alive during the call: 0 means it is gone.
        while (true) {
            long current = counter.get();
            if (current == 0) {
                Assert.error(TelemetryNowPlayingDrawn.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            }
            if (current == Long.MAX_VALUE) {
                Assert.error(TelemetryNowPlayingDrawn.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (counter.compareAndSet(current, current + 1)) {
                break;
            }
        }
        RustBuffer.ByValue value;
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_launch(
                    telemetry.cloneHandle(), (byte) (this.connected ? 1 : 0), StringConverter3.INSTANCE.lower(this.deviceName), time, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
            if (counter.decrementAndGet() == 0 && telemetry.cleaner != null) {
                telemetry.cleaner.clean();
            }
        }
        return (OperationalEvent) NullableItemConverter.INSTANCE.lift(value);
    }
}
