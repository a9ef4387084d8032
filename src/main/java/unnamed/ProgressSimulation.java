package unnamed;

import com.amazon.audiohome.core.UniffiLib;

import java.util.Collections;
import java.util.Set;

/**
 * Owner of the core's simulated-progress function (coreSimulatedPercent, SimulatedPercentFunction).
 * Reading VALUES initializes it, which binds the native core before the first call.
 */
public final class ProgressSimulation {
    public static final Set VALUES;

    static {
        UniffiLib lib = UniffiLib.INSTANCE;
        VALUES = Collections.emptySet();
    }
}
