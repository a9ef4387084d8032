package unnamed;

import kotlin.Lazy;

/**
 * Holds where the feature gates (FeatureGates) for playback requests come from: gateSource's
 * lazy value, read on first use.
 */
public final class LocaleAllowlistHolder {
    public final GateSource gateSource;

    public LocaleAllowlistHolder(Lazy gates) {
        this.gateSource = new GateSource(gates);
    }

    public static final class GateSource {
        public final Lazy lazy;

        public GateSource(Lazy lazy) {
            this.lazy = lazy;
        }
    }
}
