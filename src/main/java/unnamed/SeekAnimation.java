package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

/**
 * One run of a seek toward the target: the fraction moves from startFraction to 1 over
 * remainingNanos; spec, when set, shapes it, else it is linear.
 */
public final class SeekAnimation {
    public VectorizedFiniteAnimationSpec<AnimationVector1D> spec;
    public AnimationVector1D startVector = new AnimationVector1D(0.0f);
    public AnimationVector1D velocity;
    public long playTimeNanos;
    public long durationNanos;
    public long remainingNanos;
    public float startFraction;
    public boolean complete;
}
