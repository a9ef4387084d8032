package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TelemetryVisualUpload;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Work for the visual UPL (user-perceived latency) telemetry of a sink, run on the sink's own
 * worker. Kind 18: what is pending is dropped (playback stopped, a new item began, or the service
 * goes away), so no latency is measured across it.
 */
public final class ReporterTask implements Runnable {
    public final int kind;
    public final CallbackSink sink;

    public ReporterTask(int kind, CallbackSink sink) {
        this.kind = kind;
        this.sink = sink;
    }

    @Override
    public void run() {
        TelemetryVisualUpload upload = (TelemetryVisualUpload) sink.lazyHandle.getValue();
        AtomicLong refCount = upload.refCount;
        long count;
        // Same reference count as the sink's other calls: 0 means the native object is gone.
        do {
            count = refCount.get();
            if (count == 0L) {
                Assert.illegalState(TelemetryVisualUpload.class.getSimpleName() + " object has already been destroyed");
                return;
            }
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(TelemetryVisualUpload.class.getSimpleName() + " call counter would overflow");
                return;
            }
        } while (!refCount.compareAndSet(count, count + 1L));
        try {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryvisualupl_clear(upload.cloneHandle(), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        } finally {
            if (refCount.decrementAndGet() == 0L && upload.cleaner != null) {
                upload.cleaner.clean();
            }
        }
    }
}
