package unnamed;

import android.content.Context;
import android.view.WindowManager;

/** Window metrics from API 30: the current window's bounds, the density from the provider. A context that is no UI context measures the application's window. */
public final class Api30MetricsCalculator implements PluginLoader {
    public static final Api30MetricsCalculator INSTANCE = new Api30MetricsCalculator();

    @Override
    public WindowMetricsInfo getWindowMetrics(Context context, DensityProvider densityProvider) {
        Context windowContext = context.isUiContext() ? context : context.getApplicationContext();
        android.view.WindowMetrics metrics = windowContext.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        return new WindowMetricsInfo(metrics.getBounds(), densityProvider.getDensity2(context));
    }
}
