package unnamed;

/** How window metrics are measured: where the density comes from. */
public final class MetricsConfig {
    public final DensityProvider options;

    public MetricsConfig(DensityProvider options) {
        this.options = options;
    }
}
