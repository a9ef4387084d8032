package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Where a telemetry failure of the playback service goes: it is logged and playback carries on.
 * Kind 14: the TSB entries (TimeSequenceRecorder); kind 15: the UPF reports
 * (TrackPlaybackCoordinator).
 */
public final class IndexedSupplier implements Function1 {
    public final int kind;

    public IndexedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        Log.w("AudioHomeEmp", (kind == 14 ? "TSB" : "UPF") + " telemetry not sent: " + error);
        return Unit.INSTANCE;
    }
}
