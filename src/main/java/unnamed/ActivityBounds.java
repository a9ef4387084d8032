package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

/** The bounds of an activity's window in pixels. */
public final class ActivityBounds {
    private ActivityBounds() {
    }

    /** From API 30 the window's current metrics; before, the size of the display it shows on. */
    public static Rect of(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
