package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComputedValue implements IntStateRef {
    public final AnimatedTransition holder;
    public final TransitionAnimation store;
    public Function1 valueLookup;
    public Function1 keyLookup;

    public ComputedValue(AnimatedTransition holder, TransitionAnimation store, Function1 valueLookup, Function1 keyLookup) {
        this.holder = holder;
        this.store = store;
        this.valueLookup = valueLookup;
        this.keyLookup = keyLookup;
    }

    /**
     * While seeking, both initial and target values are updated from the segment. Otherwise only
     * the target changes, with hint and options passed through.
     */
    public final void resolve(TransitionSegment context, Object hint, UpdateOptions options) {
        Object key = keyLookup.invoke(context.targetState());
        if (holder.transitionState.isSeeking()) {
            Object query = keyLookup.invoke(context.initialState());
            AnimSpec value = (AnimSpec) valueLookup.invoke(context);
            store.updateInitialAndTarget(query, key, value);
        } else {
            AnimSpec value = (AnimSpec) valueLookup.invoke(context);
            store.updateTarget(key, value, hint, options);
        }
    }

    @Override
    public final Object getValue() {
        // Every read re-resolves against the current segment first, so the result follows the
        // latest target.
        TransitionSegment context = holder.transitionState.currentSegment();
        resolve(context, null, null);
        return store.valueState.getValue();
    }
}
