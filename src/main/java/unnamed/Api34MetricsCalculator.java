package unnamed;

import android.content.Context;

/** Window metrics from API 34: as from API 30, with the density the window's metrics give. */
public final class Api34MetricsCalculator extends Api30MetricsCalculator {
    public static final Api34MetricsCalculator INSTANCE = new Api34MetricsCalculator();

    @Override
    protected float density(Context context, android.view.WindowMetrics metrics, DensityProvider densityProvider) {
        return metrics.getDensity();
    }
}
