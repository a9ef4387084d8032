/*
 * Uses the platform window insets animation API on API 30 and later, and a legacy implementation
 * before that, both when creating an animation and when attaching a callback.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.amazon.audiohome.R;

public final class WindowInsetsAnimationCompat {
    public AnimationImpl impl;

    public WindowInsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new AnimationImplApi30(new WindowInsetsAnimation(i, interpolator, j));
        } else {
            this.impl = new AnimationImplLegacy(i, interpolator, j);
        }
    }

    public static void setCallback(View view, androidx.core.view.WindowInsetsAnimationCompat.Callback animationCallback) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.setWindowInsetsAnimationCallback(animationCallback != null ? new CallbackApi30(animationCallback) : null);
            return;
        }
        PathInterpolator interpolator = AnimationImplLegacy.DEFAULT_INTERPOLATOR;
        CallbackCompat callbackCompat = animationCallback != null ? new CallbackCompat(view, animationCallback) : null;
        // Before API 30 the callback lives in a view tag, and a null callback clears it.
        view.setTag(R.id.tag_window_insets_animation_callback, callbackCompat);
        // The wrapper becomes the apply-insets listener only when neither tag is set, so an
        // existing compat dispatch or apply listener is not replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(callbackCompat);
        }
    }
}
