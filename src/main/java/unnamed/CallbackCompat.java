package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import com.amazon.audiohome.R;

import java.util.Collections;

/**
 * Before API 30 the platform runs no insets animations: each new set of insets reaches the compat
 * callback as one finished step. The view applies the insets itself unless a compat insets
 * listener (tag_on_apply_window_listener) handles them after this one.
 */
public final class CallbackCompat implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final androidx.core.view.WindowInsetsAnimationCompat.Callback callback;

    public CallbackCompat(View view, androidx.core.view.WindowInsetsAnimationCompat.Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        this.callback.onProgress(WindowInsetsCompat.toWindowInsetsCompat(insets, view), Collections.emptyList());
        return view.getTag(R.id.tag_on_apply_window_listener) != null ? insets : view.onApplyWindowInsets(insets);
    }
}
