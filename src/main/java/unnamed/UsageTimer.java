package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's foreground time: total accumulates, pending holds the part handed out on the next
 * flush to report.
 */
public final class UsageTimer {
    public final Function1 report;
    public double total;
    public Double pending;
    /** When the screen's current timing started (timeSource ms), or -1 while it is stopped. */
    public long startedAtMs = -1L;
    public Clocks.Source timeSource = Clocks.elapsedRealtime;
    /** Where the timer's updates run, one after another. */
    public PlayerConfig dispatcher = PlayerConfig.DEFAULT;

    public UsageTimer(Function1 report) {
        this.report = report;
    }

    /**
     * The screens' timer (ViewModelSupplier 4): each foreground time handed out, in seconds, goes to
     * the telemetry scope as the BI event the core makes of an app open's time.
     */
    public UsageTimer(Scope telemetry) {
        this(seconds -> {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_app_open_time((Double) seconds, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            telemetry.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(result));
            return Unit.INSTANCE;
        });
    }

    /** Hands the pending time to report and clears it; does nothing when none is pending. */
    public final void flush() {
        Double value = pending;
        if (value != null) {
            pending = null;
            report.invoke(value);
        }
    }
}
