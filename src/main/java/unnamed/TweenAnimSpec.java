/*
 * Interpolates each vector component from its initial to its target value by the eased share of
 * elapsed time. valueFromNanos does the interpolation, and velocityFromNanos takes the difference
 * of two of its results one millisecond apart. fraction maps play time to a 0..1 share of the
 * period, wrapping it when the animation repeats.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

/**
 * A timed animation: each component moves from its initial to its target value over durationMillis along
 * easing. A repeating one starts over at every period and never ends.
 */
public final class TweenAnimSpec implements AnimSpec {
    public final int durationMillis;
    public final Easing easing;
    public final boolean repeating;

    public TweenAnimSpec(int durationMillis, Easing easing, boolean repeating) {
        this.durationMillis = durationMillis;
        this.easing = easing;
        this.repeating = repeating;
    }

    @Override
    public long durationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return repeating ? Long.MAX_VALUE : durationMillis * 1_000_000L;
    }

    @Override
    public AnimationVector valueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector result = initialValue.newVector();
        float eased = easing.transform(fraction(playTimeNanos));
        for (int i = 0; i < initialValue.size(); i++) {
            result.set(i, initialValue.get(i) + (targetValue.get(i) - initialValue.get(i)) * eased);
        }
        return result;
    }

    /** The slope over the last millisecond, per second. */
    @Override
    public AnimationVector velocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Clamped at zero so the earlier sample never falls before the start; at play time 0 the
        // two samples coincide and the velocity is 0. E.g. a linear move from 0 to 10 over 300 ms
        // gives about 33.3 per second.
        long earlier = Math.max(0L, playTimeNanos - 1_000_000L);
        AnimationVector now = valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
        AnimationVector before = valueFromNanos(earlier, initialValue, targetValue, initialVelocity);
        AnimationVector result = initialValue.newVector();
        for (int i = 0; i < initialValue.size(); i++) {
            result.set(i, playTimeNanos == earlier ? 0.0F : (now.get(i) - before.get(i)) * 1e9F / (playTimeNanos - earlier));
        }
        return result;
    }

    private float fraction(long playTimeNanos) {
        long period = durationMillis * 1_000_000L;
        // A zero duration yields fraction 1, so the value jumps straight to the target.
        if (period <= 0L) {
            return 1.0F;
        }
        // E.g. with a 300 ms period at 450 ms, a repeating animation wraps to 150 ms for fraction
        // 0.5; otherwise the time clamps to 300 ms for fraction 1.
        long time = repeating ? playTimeNanos % period : Math.min(playTimeNanos, period);
        return (float) time / period;
    }
}
