package unnamed;

/** The metrics configuration TaskDispatcher 10 measures with: the density of the context's display metrics. */
public final class MetricsDefaults {
    public static final MetricsConfig config = new MetricsConfig(context -> context.getResources().getDisplayMetrics().density);

    private MetricsDefaults() {
    }
}
