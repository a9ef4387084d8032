package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.amazon.audiohome.core.TelemetryTouchOutcome;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The touch-outcome telemetry of a tap: each tick of the outcome (SuspendActionRunner 27) that
 * gives an operational event hands it to events; a tick that gives none is tried again a second
 * after its own time.
 */
public final class TouchHandler {
    public static final long RETRY_MS = 1000L;

    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void retryLater(TelemetryTouchOutcome outcome, long now) {
        long delayMs = Math.max(0L, now + RETRY_MS - System.currentTimeMillis());
        handler.postDelayed(() -> new SuspendActionRunner(27, this, outcome).invoke(), delayMs);
    }
}
