/*
 * Drives one window-insets animation frame by frame. On each update it advances the animation's
 * fraction, builds an insets snapshot in which changed types move from the start insets toward the
 * end, and dispatches progress to the view with this animation as the only one running.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class TransitionAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimation state;
    public final InsetsSnapshot startRect;
    public final InsetsSnapshot endRect;
    public final int changeFlags;
    public final View view;

    public TransitionAnimationUpdater(InsetsAnimation state, InsetsSnapshot startRect, InsetsSnapshot endRect, int changeFlags, View view) {
        this.state = state;
        this.startRect = startRect;
        this.endRect = endRect;
        this.changeFlags = changeFlags;
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        InsetsAnimation state = this.state;
        InsetsAnimationImpl insetsCompat = state.impl;
        // The fraction must be set before the interpolated value is read, because that value is
        // derived from it.
        insetsCompat.setFraction(animatedFraction);
        float interpolator = insetsCompat.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsAnimationCallbacks.INTERPOLATOR;
        InsetsBuilderBase builder;
        // The builder class is picked by SDK level (34 and up, 30 and up, 29, or older), and each
        // starts from the start insets.
        if (Build.VERSION.SDK_INT >= 34) {
            builder = new InsetsBuilderApi34(startRect);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsBuilderApi30(startRect);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new InsetsBuilderApi29(startRect);
        } else {
            builder = new InsetsBuilderLegacy(startRect);
        }
        // Walk every inset type bit; animated types are interpolated from start towards end.
        for (int type = 1; type <= 512; type <<= 1) {
            // Types that are not in changeFlags keep their start value for the whole animation.
            if ((changeFlags & type) == 0) {
                builder.setInsets(type, startRect.impl.getInsetsForType(type));
            } else {
                final InsetValues start = this.startRect.impl.getInsetsForType(type);
                final InsetValues end = this.endRect.impl.getInsetsForType(type);
                // Each side gets (start - end) * (1 - f) + 0.5, cast to int. With start 100, end 0
                // and f 0.25 that is 75.5, giving 75, and at f 1 it is 0; because the cast
                // truncates toward zero, negative differences round differently.
                final int left = (int)((start.left - end.left) * (1.0f - interpolator) + 0.5);
                final int top = (int)((start.top - end.top) * (1.0f - interpolator) + 0.5);
                final int right = (int)((start.right - end.right) * (1.0f - interpolator) + 0.5);
                final int bottom = (int)((start.bottom - end.bottom) * (1.0f - interpolator) + 0.5);
                builder.setInsets(type, InsetsSnapshot.insetBy(start, left, top, right, bottom));
            }
        }
        final InsetsSnapshot apply = builder.build();
        final List singletonList = Collections.singletonList(state);
        InsetsAnimationCallbacks.dispatchOnProgress(this.view, apply, singletonList);
    }
}
