/*
 * Builds window metrics for a context. An Activity gets its own window bounds; any other context
 * gets the default display's size as a rectangle at 0,0. Both are paired with the provider's
 * density.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

/** Window metrics before API 30: an activity's window bounds, else the display's full size at 0,0. */
public final class LegacyMetricsCalculator implements PluginLoader {
    public static final LegacyMetricsCalculator INSTANCE = new LegacyMetricsCalculator();

    @Override
    public WindowMetricsInfo getWindowMetrics(Context context, DensityProvider densityProvider) {
        if (context instanceof Activity) {
            return new WindowMetricsInfo(ActivityBounds.of((Activity) context), densityProvider.getDensity2(context));
        }
        Point size = new Point();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRealSize(size);
        return new WindowMetricsInfo(new Rect(0, 0, size.x, size.y), densityProvider.getDensity2(context));
    }
}
