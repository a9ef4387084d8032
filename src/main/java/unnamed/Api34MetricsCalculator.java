package unnamed;

import android.content.Context;
import android.view.WindowManager;

/** Window metrics from API 34: the current window's bounds and density. A context that is no UI context measures the application's window. */
public final class Api34MetricsCalculator implements PluginLoader {
    public static final Api34MetricsCalculator INSTANCE = new Api34MetricsCalculator();

    @Override
    public WindowMetricsInfo getWindowMetrics(Context context, DensityProvider densityProvider) {
        Context windowContext = context.isUiContext() ? context : context.getApplicationContext();
        android.view.WindowMetrics metrics = windowContext.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        return new WindowMetricsInfo(metrics.getBounds(), metrics.getDensity());
    }
}
