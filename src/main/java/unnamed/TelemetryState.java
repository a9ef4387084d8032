package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The impression state of a Now Playing telemetry session (EffectRunner): the once-per-impression
 * telemetry, the impressions sent, the last one, the counts per key and the keys seen.
 */
public final class TelemetryState {
    public Object telemetry;
    public Object sentImpressions = new HashMap();
    public Object lastImpression;
    public Object counts = new HashMap();
    public Object keys = new HashSet();
}
