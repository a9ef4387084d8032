package unnamed;

import android.view.WindowInsetsAnimation;

/** From API 30 on, a WindowInsetsAnimationCompat holds the platform's insets animation. */
public final class AnimationImplApi30 extends AnimationImpl {
    public final WindowInsetsAnimation animation;

    public AnimationImplApi30(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
