/*
 * Routes window insets through listeners kept in view tags. One method forwards insets to the
 * listener stored under the animation-callback tag, and the other wraps a handler and installs it
 * on a view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;

import com.amazon.audiohome.R;

public abstract class WindowInsetsHelper {
    public static void dispatchApplyWindowInsets(final WindowInsets windowInsets, final View view) {
        final View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback);
        // With no listener stored under that tag, nothing is called and the insets go nowhere.
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }
    
    public static void setWindowInsetsListener(final View view, final OnApplyWindowInsetsListener insetsHandler) {
        WindowInsetsApplier onApplyWindowInsetsListener;
        if (insetsHandler != null) {
            onApplyWindowInsetsListener = new WindowInsetsApplier(view, insetsHandler);
        }
        else {
            onApplyWindowInsetsListener = null;
        }
        // Below API 30 the wrapper is also kept in a tag, and a null handler clears that tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, (Object)onApplyWindowInsetsListener);
        }
        // A view already marked for compat dispatch keeps its current listener. Otherwise, a null
        // handler falls back to the animation-callback listener from the tag, which may itself be
        // null.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null) {
            if (onApplyWindowInsetsListener != null) {
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)onApplyWindowInsetsListener);
            }
            else {
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback));
            }
        }
    }
}
