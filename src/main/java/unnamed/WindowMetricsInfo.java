package unnamed;

import android.graphics.Rect;

/**
 * What a window measures: its bounds in pixels and the display density it is shown at.
 */
public final class WindowMetricsInfo {
    public final WindowBounds windowBounds;
    public final float density;

    public WindowMetricsInfo(WindowBounds windowBounds, float density) {
        this.windowBounds = windowBounds;
        this.density = density;
    }

    public WindowMetricsInfo(Rect bounds, float density) {
        this(new WindowBounds(bounds), density);
    }

    public final Rect bounds() {
        return windowBounds.toRect();
    }
}
