/*
 * Reads metrics from the system WindowManager, either the density alone or the bounds and density
 * wrapped in WindowMetrics. The two static instances hold no state of their own.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements DensityProvider, PluginLoader {
	public static final WindowMetricsProvider INSTANCE = new WindowMetricsProvider();
	public static final WindowMetricsProvider UI_INSTANCE = new WindowMetricsProvider();

	@Override
	public float getDensity2(Context context) {
		return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
	}

	@Override
	public WindowMetrics getWindowMetrics(Context context, DensityProvider element) {
		WindowManager wm;
		// A UI context supplies its own WindowManager. Any other context falls back to the
		// application context's.
		if (context.isUiContext()) {
			wm = context.getSystemService(WindowManager.class);
		} else {
			wm = context.getApplicationContext().getSystemService(WindowManager.class);
		}

		// The current window metrics are fetched twice, once for the bounds and once for the
		// density.
		return new WindowMetrics(Objects.requireNonNull(wm.getCurrentWindowMetrics().getBounds()),
				wm.getCurrentWindowMetrics().getDensity());
	}
}
