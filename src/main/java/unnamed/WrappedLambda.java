/*
 * One Function1 class serves four different lambdas, chosen by caseIndex, and keeps its five
 * captured values as untyped args whose meaning depends on the case. Case 0 builds an
 * ObserverRemoval, case 1 updates velocity tracking from a pointer sample, and case 2 and the
 * default emit lazy list items into a ListScope.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Set;

public final class WrappedLambda implements Function1 {
    /**
     * 0, 1 and 2 select their cases; any other value runs the default branch, which expects arg1
     * to be a ReadOnlyList.
     */
    public final int caseIndex;

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    public WrappedLambda(Object mutableValue, Object extrasSelected, Object extrasUnselected,
                         Object h1, Object h2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = mutableValue;
        this.arg2 = extrasSelected;
        this.arg3 = extrasUnselected;
        this.arg4 = h1;
        this.arg5 = h2;
    }

    @Override
    public Object invoke(Object listBuilder) {
        switch (this.caseIndex) {
            case 0: {
                // The invoke argument is unused here; only the captured values reach the
                // ObserverRemoval.
                MutableValue step = (MutableValue) this.arg4;
                MutableValue shotList = (MutableValue) this.arg5;
                return new ObserverRemoval(this.arg1, (Set) this.arg2, (Set) this.arg3, step, shotList);
            }

            case 1: {
                TrackerState tracker = (TrackerState) this.arg1;
                ValueRef prevSample = (ValueRef) this.arg2;
                FloatHolder editorConfig = (FloatHolder) this.arg3;
                Scroller scroller = (Scroller) this.arg4;
                Ref.BooleanRef acceptContent = (Ref.BooleanRef) this.arg5;

                // The input is a Float that is compared against the computed velocity.
                float dampingFactor = ((Float) listBuilder).floatValue();

                Sample currentSample = TrackerState.findSample(tracker.pointerId);
                // With no sample for the tracked pointer nothing is updated and false is returned.
                if (currentSample != null) {
                    ConfigPayload specs = (ConfigPayload) tracker.config;
                    long time = currentSample.time;
                    long packed = currentSample.packed;

                    ((FloatSink) specs.xAxis).accept(time, Float.intBitsToFloat((int) (packed >> 32)));
                    ((FloatSink) specs.yAxis).accept(time, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));

                    // The merged sample replaces the previous one, so the next call merges onto
                    // it.
                    Sample merged = ((Sample) prevSample.state).merge(currentSample);
                    prevSample.state = merged;
                    float velocity = scroller.computeDelta(scroller.computePosition(merged.packed));

                    editorConfig.value = velocity;
                    // acceptContent turns true when isWithinThreshold rejects the velocity minus
                    // the input.
                    acceptContent.element = !CoroutineHelper.isWithinThreshold(velocity - dampingFactor);
                }
                return currentSample != null;
            }

            case 2: {
                LoadedUiState loadedState = (LoadedUiState) this.arg1;
                Theme theme = (Theme) this.arg2;
                ItemShape shape = (ItemShape) this.arg3;
                TextStyleFactory context = (TextStyleFactory) this.arg4;
                RequestContext arranger = (RequestContext) this.arg5;

                ListScope scope = (ListScope) listBuilder;
                scope.getClass();

                // One item per count() entry, keyed through an ItemKeyLambda over the same state.
                int count = ((CountSource) loadedState.source).count();
                ItemKeyLambda key = new ItemKeyLambda(17, loadedState);
                ItemContent itemContent = new ItemContent(loadedState, theme, shape, context, arranger);

                scope.items(count, key, TypeConverter.NUMBER_TO_NULL, ComposableLambdas.composableLambdaInstance(-1180289419, true, itemContent));
                return Unit.INSTANCE;
            }

            default: {
                ReadOnlyList items = (ReadOnlyList) this.arg1;
                String playlistId = (String) this.arg2;
                Function1 onClick = (Function1) this.arg3;
                TextStyleFactory dimens = (TextStyleFactory) this.arg4;
                Theme resolved = (Theme) this.arg5;

                ListScope scope = (ListScope) listBuilder;
                scope.getClass();

                // Keys come from MultiCaseCallback over items and types from ItemTypeFn, so both
                // see the same list the count was taken from.
                ValueConverter key = new ValueConverter(21);
                int count = ((CountSource) items).count();
                MultiCaseCallback keyProvider = new MultiCaseCallback(12, key, items);
                ItemTypeFn typeProvider = new ItemTypeFn(2, items);
                ListItemContent itemContent = new ListItemContent(items, playlistId, onClick, dimens, resolved);

                scope.items(count, keyProvider, typeProvider, ComposableLambdas.composableLambdaInstance(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
        }
    }
}
