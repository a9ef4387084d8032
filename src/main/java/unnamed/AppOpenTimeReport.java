package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posted once when the first frame is drawn (DispatchRunnable case 11): hands the BI event the
 * core makes of the time from the cold start to that frame, in ms, to the tracker's scope.
 */
public final class AppOpenTimeReport implements Function0 {
    public final PlaybackTracker tracker;
    public final long elapsedMs;
    public final int kind;

    public AppOpenTimeReport(PlaybackTracker tracker, long elapsedMs, int kind) {
        this.tracker = tracker;
        this.elapsedMs = elapsedMs;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_app_open_time((double) this.elapsedMs, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.tracker.source.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(result));
        return Unit.INSTANCE;
    }
}
