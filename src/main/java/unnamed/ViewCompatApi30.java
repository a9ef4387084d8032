/*
 * Static wrappers around platform View, DisplayCutout and AccessibilityNodeInfo methods. They read
 * and write a node's state description, return a cutout's waterfall insets and set content capture
 * importance.
 */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ViewCompatApi30 {
    public static CharSequence getStateDescriptionCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getStateDescription();
    }

    public static Insets getWaterfallInsetsCompat(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static void setImportantForContentCaptureCompat(View view) {
        // The value 1 is View.IMPORTANT_FOR_CONTENT_CAPTURE_YES.
        view.setImportantForContentCapture(1);
    }

    public static void setStateDescriptionCompat(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence charSequence) {
        accessibilityNodeInfo.setStateDescription(charSequence);
    }
}
