/*
 * Exposes ProgressSimulation's coreSimulatedPercent as a Kotlin function reference that takes two
 * longs and returns a boxed float computed by the native core library. INSTANCE is the shared
 * reference.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.Set;

public final class SimulatedPercentFunction extends FunctionReferenceImpl implements Function2 {
    public static final SimulatedPercentFunction INSTANCE = new SimulatedPercentFunction(2, ProgressSimulation.class, "coreSimulatedPercent", "coreSimulatedPercent(JJ)F", 1);

    public SimulatedPercentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        // Reading the field makes sure the owner class is initialized
        Set values = ProgressSimulation.VALUES;
        // Negative inputs are clamped to 0 before the native call, so (-5, 1000) is sent as (0,
        // 1000).
        long elapsed = longValue < 0L ? 0L : longValue;
        long total = longValue2 < 0L ? 0L : longValue2;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        float percent = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_simulated_progress_percent(elapsed,
                total, status);
        // The status filled by the native call is passed to checkCallStatus with CallErrorHandler
        // before the percent is boxed and returned.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return Float.valueOf(percent);
    }
}
