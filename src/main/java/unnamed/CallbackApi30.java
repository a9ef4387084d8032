package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * From API 30 on, hands each step of the platform's insets animations to a compat callback: the
 * insets of the step and the running animations, each at its current fraction and alpha.
 */
public final class CallbackApi30 extends WindowInsetsAnimation.Callback {
    public final androidx.core.view.WindowInsetsAnimationCompat.Callback callback;

    public CallbackApi30(androidx.core.view.WindowInsetsAnimationCompat.Callback callback) {
        super(callback.getDispatchMode());
        this.callback = callback;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
        List<androidx.core.view.WindowInsetsAnimationCompat> animations = new ArrayList<>(running.size());
        for (WindowInsetsAnimation animation : running) {
            androidx.core.view.WindowInsetsAnimationCompat compat = new androidx.core.view.WindowInsetsAnimationCompat(
                    animation.getTypeMask(), animation.getInterpolator(), animation.getDurationMillis());
            compat.setFraction(animation.getFraction());
            compat.setAlpha(animation.getAlpha());
            animations.add(compat);
        }
        return this.callback.onProgress(WindowInsetsCompat.toWindowInsetsCompat(insets), animations).toWindowInsets();
    }
}
