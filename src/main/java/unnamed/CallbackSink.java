package unnamed;

import java.util.concurrent.ExecutorService;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The visual UPL (user-perceived latency) telemetry sink: the core's TelemetryVisualUpload handle
 * (made on first use), the worker its calls run on, and the render callback pending for the upload
 * that was started last (its key and the callback that fires when the core reports that key's
 * render complete).
 */
public final class CallbackSink {
    /** Looks up the callback a started upload fires when its render completes. */
    public interface Resolver {
        Function1 resolve(String key);
    }

    public final ExecutorService queue;
    /** The core's TelemetryVisualUpload. */
    public final Lazy lazyHandle;
    public final Resolver source;
    /** Gets the exceptions the render callbacks throw. */
    public final Function1 errorSink;
    /** Runs a task on the sink's worker. */
    public final Function1 dispatcher;
    /** The started upload's key and its render callback; null when none is pending. */
    public volatile Pair pending;

    public CallbackSink(ExecutorService queue, Lazy lazyHandle, Resolver source, Function1 errorSink) {
        this.queue = queue;
        this.lazyHandle = lazyHandle;
        this.source = source;
        this.errorSink = errorSink;
        this.dispatcher = task -> {
            queue.execute((Runnable) task);
            return Unit.INSTANCE;
        };
    }
}
