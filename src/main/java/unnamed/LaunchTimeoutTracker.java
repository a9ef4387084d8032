/*
 * Tracks one pending launch and reports it once a timeout has passed. The timeout in milliseconds
 * comes from the native core library at construction. The call status is checked right after, so a
 * failed call throws before the tracker exists. checkTimeout clears pending when it fires, so each
 * pending launch is reported at most once.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class LaunchTimeoutTracker {
    /**
     * null means no launch is waiting.
     */
    public Timestamp pending;
    public final Function2 successHandler;
    public final Function2 failureHandler;
    public final ActionDispatcher2 scheduler;
    public final long timeoutMs;

    public LaunchTimeoutTracker(Function2 successHandler, Function2 failureHandler, ActionDispatcher2 scheduler) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long launchTimeoutMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_launch_timeout_ms(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.successHandler = successHandler;
        this.failureHandler = failureHandler;
        this.scheduler = scheduler;
        this.timeoutMs = launchTimeoutMs;
    }

    // Once the elapsed time since the pending launch reaches the timeout (compared unsigned),
    // the pending launch is cleared and the handler is told.
    public final void checkTimeout(long now) {
        Timestamp pending = this.pending;
        if (pending != null) {
            // For example, pending at 1000 and now at 4000 give an elapsed time of 3000, which
            // fires when the timeout is 3000.
            long elapsed = now - pending.millis;
            // XOR with MIN_VALUE flips the sign bit so the signed compare orders the values as
            // unsigned. A now earlier than pending gives a negative elapsed, which reads as huge
            // and fires at once.
            if (Long.compare(elapsed ^ Long.MIN_VALUE, Long.MIN_VALUE ^ this.timeoutMs) >= 0) {
                this.pending = null;
                // The handler gets TRUE and the elapsed time wrapped in a new Timestamp.
                this.successHandler.invoke(Boolean.TRUE, new Timestamp(elapsed));
            }
        }
    }
}
