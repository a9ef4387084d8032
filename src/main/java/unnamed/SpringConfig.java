/*
 * Both the settle time and each frame's value and velocity come from one closed-form solution of
 * the spring, so nothing is integrated frame by frame and nothing is kept between calls.
 * durationNanos walks that solution forward in fixed steps until every component has settled.
 * valueFromNanos and velocityFromNanos read the same solution at any play time, so callers may ask
 * for times in any order.
 */
package unnamed;

/**
 * A spring of unit mass pulling each component towards its target: dampingRatio 1 settles without
 * overshoot, less bounces, more creeps. The animation ends once every component is within the
 * visibility threshold of its target and moves slower than it (0.01 when no number is given).
 */
public final class SpringConfig implements AnimSpec {
    /**
     * The settle search moves in 1 ms steps, so the duration it reports is always a whole number
     * of milliseconds.
     */
    private static final long FRAME_STEP_NANOS = 1_000_000L;
    /**
     * This caps the search at 60 seconds of play, so a spring that never gets within the threshold
     * still ends.
     */
    private static final long MAX_DURATION_NANOS = 60_000_000_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public SpringConfig(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }

    private float threshold() {
        // A threshold given as a Number is used by magnitude, so -0.5 behaves like 0.5.
        return this.visibilityThreshold instanceof Number ? Math.abs(((Number) this.visibilityThreshold).floatValue()) : 0.01f;
    }

    /** Displacement from the target [0] and velocity [1] after seconds, from displacement x0 and velocity v0. */
    private double[] state(double x0, double v0, double seconds) {
        // With unit mass, the natural frequency is the square root of stiffness; for example,
        // stiffness 400 gives omega 20 rad/s.
        double omega = Math.sqrt(this.stiffness);
        double zeta = this.dampingRatio;
        double x;
        double v;
        // Above critical damping the motion is the sum of two decaying exponentials. The
        // coefficients are chosen so that at time 0 they reproduce x0 and v0.
        if (zeta > 1.0) {
            double root = omega * Math.sqrt(zeta * zeta - 1.0);
            double gammaPlus = -zeta * omega + root;
            double gammaMinus = -zeta * omega - root;
            double coeffB = (gammaMinus * x0 - v0) / (gammaMinus - gammaPlus);
            double coeffA = x0 - coeffB;
            double eMinus = Math.exp(gammaMinus * seconds);
            double ePlus = Math.exp(gammaPlus * seconds);
            x = coeffA * eMinus + coeffB * ePlus;
            v = coeffA * gammaMinus * eMinus + coeffB * gammaPlus * ePlus;
        } else if (zeta == 1.0) {
            double coeffB = v0 + omega * x0;
            double decay = Math.exp(-omega * seconds);
            x = (x0 + coeffB * seconds) * decay;
            v = (coeffB - omega * (x0 + coeffB * seconds)) * decay;
        } else {
            // Below critical damping the motion oscillates at the damped frequency inside an
            // exponential envelope. The velocity is the derivative of that product.
            double damped = omega * Math.sqrt(1.0 - zeta * zeta);
            double sinCoeff = (zeta * omega * x0 + v0) / damped;
            double decay = Math.exp(-zeta * omega * seconds);
            double cos = Math.cos(damped * seconds);
            double sin = Math.sin(damped * seconds);
            x = decay * (x0 * cos + sinCoeff * sin);
            v = -zeta * omega * x + decay * (-damped * x0 * sin + damped * sinCoeff * cos);
        }
        return new double[] {x, v};
    }

    @Override
    public long durationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        float threshold = threshold();
        long longest = 0L;
        // Each component settles on its own, and the slowest one sets the duration. An empty
        // vector gives 0.
        for (int i = 0; i < initialValue.size(); i++) {
            double x0 = initialValue.get(i) - targetValue.get(i);
            double v0 = initialVelocity.get(i);
            long time = 0L;
            while (time < MAX_DURATION_NANOS) {
                double[] state = state(x0, v0, time / 1e9);
                // Both displacement and speed must be under the threshold. A component that passes
                // through its target at speed is not yet done.
                if (Math.abs(state[0]) < threshold && Math.abs(state[1]) < threshold) {
                    break;
                }
                time += FRAME_STEP_NANOS;
            }
            longest = Math.max(longest, time);
        }
        return longest;
    }

    @Override
    public AnimationVector valueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return vectorAt(playTimeNanos, initialValue, targetValue, initialVelocity, false);
    }

    @Override
    public AnimationVector velocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return vectorAt(playTimeNanos, initialValue, targetValue, initialVelocity, true);
    }

    /** Each component's value (or velocity) at the play time. */
    private AnimationVector vectorAt(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity, boolean velocity) {
        AnimationVector result = initialValue.newVector();
        for (int i = 0; i < initialValue.size(); i++) {
            double[] state = state(initialValue.get(i) - targetValue.get(i), initialVelocity.get(i), playTimeNanos / 1e9);
            // The solution is a displacement from the target, so the target is added back to give
            // the value. Velocity is returned as it is.
            result.set(i, (float) (velocity ? state[1] : targetValue.get(i) + state[0]));
        }
        return result;
    }
}
