/*
 * Keeps a transition animation in step with the transition's current segment. Each getValue reads
 * the segment and maps its states to keys through keyLookup. It then picks an animation spec
 * through valueLookup, writes both into the animation state and returns that state's value.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function1;

public final class ComputedValue implements IntStateRef {
    public final Transition holder;
    public final Transition.TransitionAnimationState store;
    /**
     * Maps a segment to the spec used for the update; the result is cast to FiniteAnimationSpec,
     * so it must return that type.
     */
    public Function1 valueLookup;
    public Function1 keyLookup;

    public ComputedValue(Transition holder, Transition.TransitionAnimationState store, Function1 valueLookup, Function1 keyLookup) {
        this.holder = holder;
        this.store = store;
        this.valueLookup = valueLookup;
        this.keyLookup = keyLookup;
    }

    /**
     * While seeking, both initial and target values are updated from the segment. Otherwise only
     * the target changes.
     */
    public final void resolve(Transition.Segment context) {
        Object key = keyLookup.invoke(context.getTargetState());
        if (holder.isSeeking()) {
            Object query = keyLookup.invoke(context.getInitialState());
            FiniteAnimationSpec value = (FiniteAnimationSpec) valueLookup.invoke(context);
            store.updateInitialAndTargetValue$animation_core_release(query, key, value);
        } else {
            FiniteAnimationSpec value = (FiniteAnimationSpec) valueLookup.invoke(context);
            store.updateTargetValue$animation_core_release(key, value);
        }
    }

    @Override
    public final Object getValue() {
        Transition.Segment context = holder.getSegment();
        // Resolving on every read makes the returned value follow the current segment, at the cost
        // of one state update per read.
        resolve(context);
        return store.getValue();
    }
}
