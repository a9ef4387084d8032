/*
 * Holds a value that can be animated toward a target or snapped to one, with optional
 * per-dimension clamping. The value itself lives in the Scheduler held in animationState, whose
 * vector and frameTime are read here and cleared by reset. The TwoWayMapping in scope converts
 * between the value and an AnimationVector in both directions. animateTo and snapTo both hand
 * their work to the same SingleFlight mutator. The bounds start as the infinite vectors that match
 * the vector's class, and while they stay that way coerceToBounds returns its input untouched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatableState {
    public final TwoWayMapping scope;
    public final Object visibilityThreshold;
    public final Scheduler animationState;
    public final MutableValue isRunning;
    public final MutableValue currentValue;
    public final SingleFlight mutator;
    public final AnimationVector minBounds;
    public final AnimationVector maxBounds;
    public final AnimationVector lowerBounds;
    public final AnimationVector upperBounds;

    public AnimatableState(Object initialValue, TwoWayMapping scope, Object visibilityThreshold) {
        this.scope = scope;
        this.visibilityThreshold = visibilityThreshold;
        this.animationState = new Scheduler(scope, initialValue, null, 60);
        this.isRunning = MutableStateFactory.createState(Boolean.FALSE);
        this.currentValue = MutableStateFactory.createState(initialValue);
        this.mutator = new SingleFlight();
        new SpringConfig(1.0f, 1500.0f, visibilityThreshold);
        AnimationVector vector = animationState.vector;
        // The bound is chosen by the class of the Scheduler's vector. FloatVector1, FloatVector2
        // and FloatVector3 each have their own entry, and every other class falls through to the
        // Dim4 entry. maxBounds below is chosen the same way.
        this.minBounds = vector instanceof FloatVector1 ? Functions.negInfinityDim1 : vector instanceof FloatVector2 ? Functions.negInfinityDim2 : vector instanceof FloatVector3 ? Functions.negInfinityDim3 : Functions.negInfinityDim4;
        this.maxBounds = vector instanceof FloatVector1 ? Functions.posInfinityDim1 : vector instanceof FloatVector2 ? Functions.posInfinityDim2 : vector instanceof FloatVector3 ? Functions.posInfinityDim3 : Functions.posInfinityDim4;
        // The working bounds start out equal to the defaults. coerceToBounds compares them with
        // the defaults to decide whether to skip clamping.
        this.lowerBounds = this.minBounds;
        this.upperBounds = this.maxBounds;
    }

    /**
     * Builds a TargetAnimation from the current value to targetValue, with the velocity converted
     * to a vector, and runs an AnimateToBlock through the mutator. The result is whatever
     * runExclusive returns, which can be the coroutine-suspended marker.
     */
    public static Object animateTo(AnimatableState animatableState, Object targetValue, AnimSpec spec, Float initialVelocity, Continuation continuation, int mask) {
        // When bit 4 of the mask is set, initialVelocity is ignored and the value is derived from the
        // state's current vector instead.
        Object velocity = (mask & 4) != 0 ? animatableState.scope.fromVector.invoke(animatableState.animationState.vector) : initialVelocity;
        Object value = animatableState.getValue();
        TwoWayMapping mapping = animatableState.scope;
        TargetAnimation animation = new TargetAnimation(spec, mapping, value, targetValue, (AnimationVector) mapping.toVector.invoke(velocity));
        // The start time is read from the Scheduler before the block runs. After reset it is
        // Long.MIN_VALUE.
        long startTime = animatableState.animationState.frameTime;
        return SingleFlight.runExclusive(animatableState.mutator, new AnimateToBlock(animatableState, velocity, animation, startTime, null), continuation);
    }

    /**
     * Clamps each component of the value's vector into [lower, upper]. For example, with lower (0,
     * 0), upper (10, 10) and a value that maps to (12, -3), the result is the value mapped back
     * from (10, 0). If no component is out of range, the original object is returned rather than a
     * re-converted copy.
     */
    public final Object coerceToBounds(Object value) {
        AnimationVector min = this.minBounds;
        AnimationVector lower = this.lowerBounds;
        boolean lowerIsDefault = Intrinsics.areEqual(lower, min);
        AnimationVector upper = this.upperBounds;
        // The bounds are compared with areEqual, not identity, so bounds equal to the defaults
        // also skip the conversion.
        if (lowerIsDefault && Intrinsics.areEqual(upper, this.maxBounds)) {
            return value;
        }
        TwoWayMapping mapping = this.scope;
        AnimationVector vector = (AnimationVector) mapping.toVector.invoke(value);
        boolean clamped = false;
        for (int i = 0; i < vector.size(); i++) {
            if (vector.get(i) < lower.get(i) || vector.get(i) > upper.get(i)) {
                // The vector returned by toVector is modified in place before being converted
                // back.
                vector.set(i, kotlin.ranges.RangesKt.coerceIn(vector.get(i), lower.get(i), upper.get(i)));
                clamped = true;
            }
        }
        if (!clamped) {
            return value;
        }
        return mapping.fromVector.invoke(vector);
    }

    /**
     * Gives the Scheduler a fresh vector from newVector(), marks its frame time as unset with
     * Long.MIN_VALUE, and clears isRunning. The current value is left as it is.
     */
    public final void reset() {
        Scheduler scheduler = this.animationState;
        scheduler.vector = scheduler.vector.newVector();
        scheduler.frameTime = Long.MIN_VALUE;
        this.isRunning.setValue(Boolean.FALSE);
    }

    public final Object getValue() {
        return this.animationState.valueState.getValue();
    }

    public final Object snapTo(Object targetValue, Continuation continuation) {
        Object runExclusive = SingleFlight.runExclusive(this.mutator, new SnapToBlock(this, targetValue, null), continuation);
        // A suspension marker is passed through so the caller suspends. Any other result of the
        // block is replaced by Unit.
        return runExclusive == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? runExclusive : Unit.INSTANCE;
    }
}
