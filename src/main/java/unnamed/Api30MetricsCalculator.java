package unnamed;

import android.content.Context;
import android.view.WindowManager;

/**
 * Window metrics from API 30: the current window's bounds, the density from the provider. A context
 * that is no UI context measures the application's window.
 */
public class Api30MetricsCalculator implements PluginLoader {
    public static final Api30MetricsCalculator INSTANCE = new Api30MetricsCalculator();

    @Override
    public WindowMetricsInfo getWindowMetrics(Context context, DensityProvider densityProvider) {
        Context windowContext = context.isUiContext() ? context : context.getApplicationContext();
        android.view.WindowMetrics metrics = windowContext.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        return new WindowMetricsInfo(metrics.getBounds(), density(context, metrics, densityProvider));
    }

    protected float density(Context context, android.view.WindowMetrics metrics, DensityProvider densityProvider) {
        return densityProvider.getDensity2(context);
    }
}
