package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Animated value holder with a running flag, a mutator shared by animateTo and snapTo, and
 * per-dimension bounds.
 */
public final class AnimatableState {
    public final TwoWayMapping scope;
    public final Object initialValue;
    public final Scheduler animationState;
    public final MutableValue isRunning;
    public final MutableValue currentValue;
    public final SingleFlight mutator;
    public final AnimVector minBounds;
    public final AnimVector maxBounds;
    public final AnimVector lowerBounds;
    public final AnimVector upperBounds;

    public AnimatableState(Object obj, TwoWayMapping scope, Object obj2) {
        this.scope = scope;
        this.initialValue = obj2;
        this.animationState = new Scheduler(scope, obj, null, 60);
        this.isRunning = MutableStateFactory.createState(Boolean.FALSE);
        this.currentValue = MutableStateFactory.createState(obj);
        this.mutator = new SingleFlight();
        new SpringConfig(1.0f, 1500.0f, obj2);
        AnimVector vector = animationState.vector;
        // Default bounds are chosen by vector dimension. Any vector that is not 1, 2 or 3
        // dimensional gets the fourth set.
        this.minBounds = vector instanceof AnimVector1 ? Functions.lower1 : vector instanceof AnimVector2 ? Functions.lower2 : vector instanceof AnimVector3 ? Functions.lower3 : Functions.lower4;
        this.maxBounds = vector instanceof AnimVector1 ? Functions.upper1 : vector instanceof AnimVector2 ? Functions.upper2 : vector instanceof AnimVector3 ? Functions.upper3 : Functions.upper4;
        // Lower and upper bounds are the same objects as the defaults.
        this.lowerBounds = this.minBounds;
        this.upperBounds = this.maxBounds;
    }

    public static Object animateTo(AnimatableState animatableState, Object obj, AnimSpec spec, Float f, ContinuationFrame continuation, int i) {
        // When bit 4 of the mask is set, f is ignored and the value is derived from the state's
        // current vector instead.
        Object f2 = (i & 4) != 0 ? animatableState.scope.fromVector.apply(animatableState.animationState.vector) : f;
        Object value = animatableState.getValue();
        TwoWayMapping mapping = animatableState.scope;
        TargetAnimation animation = new TargetAnimation(spec, mapping, value, obj, (AnimVector) mapping.toVector.apply(f2));
        // The frame time is captured before the block is queued on the mutator.
        long j = animatableState.animationState.frameTime;
        return SingleFlight.runExclusive(animatableState.mutator, new AnimateToBlock(animatableState, f2, animation, j, null), continuation);
    }

    public final Object coerceToBounds(Object obj) {
        AnimVector min = this.minBounds;
        AnimVector lower = this.lowerBounds;
        // If both bounds equal the defaults, the value is returned unconverted.
        boolean k = Intrinsics.areEqual(lower, min);
        AnimVector upper = this.upperBounds;
        if (k && Intrinsics.areEqual(upper, this.maxBounds)) {
            return obj;
        }
        TwoWayMapping mapping = this.scope;
        AnimVector vector = (AnimVector) mapping.toVector.apply(obj);
        boolean z = false;
        // Each component is clamped on its own. The original object is returned when none was out
        // of range, which avoids a conversion back.
        for (int i = 0; i < vector.size(); i++) {
            if (vector.get(i) < lower.get(i) || vector.get(i) > upper.get(i)) {
                vector.set(i, kotlin.ranges.RangesKt.coerceIn(vector.get(i), lower.get(i), upper.get(i)));
                z = true;
            }
        }
        if (!z) {
            return obj;
        }
        return mapping.fromVector.apply(vector);
    }

    public final void reset() {
        Scheduler scheduler = this.animationState;
        scheduler.vector.reset();
        // Reset clears the vector, sets the frame time to Long.MIN_VALUE and marks the state not
        // running.
        scheduler.frameTime = Long.MIN_VALUE;
        this.isRunning.setValue(Boolean.FALSE);
    }

    public final Object getValue() {
        return this.animationState.valueState.getValue();
    }

    public final Object snapTo(Object obj, ContinuationFrame continuation) {
        Object runExclusive = SingleFlight.runExclusive(this.mutator, new SnapToBlock(this, obj, null), continuation);
        // Returns the suspension marker while suspended. Otherwise it returns Unit and discards
        // the block's result.
        return runExclusive == SuspensionState.COROUTINE_SUSPENDED ? runExclusive : Unit.INSTANCE;
    }
}
