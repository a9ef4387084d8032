/*
 * Packs several unrelated one-argument callbacks into one Function1, with the type code choosing
 * the behaviour. Up to four captured objects are stored untyped in first through fourth and cast
 * back inside the matching switch branch. Each typed constructor fixes the type and puts its
 * arguments into slots in its own order, so a branch must read exactly the slots its constructor
 * filled. The five-argument constructor serves the types that have no typed constructor, such as
 * 1, 4 and 5. The branches cover set membership, list items, a progress bar overlay, stepping
 * animations, binding setup, a spring-driven transition and applying a refresh result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiStepAction implements Function1
{
    /**
     * Chooses the branch in invoke. Any value outside 0 to 5 takes the default branch, which
     * expects the type 6 slot layout.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Type 6 layout: listState in first, indexMapper in second, refreshShown in third and
     * mediaItems in fourth.
     */
    public MultiStepAction(ListSelection listState, MutableValue mediaItems, Function1 indexMapper, MutableValue refreshShown)
    {
        this.type = 6;
        this.first = listState;
        this.fourth = mediaItems;
        this.second = indexMapper;
        this.third = refreshShown;
    }


    /**
     * Type 0 layout: the set in first, the other set in second, the item in third and the state in
     * fourth.
     */
    public MultiStepAction(Set set, Object item, Set otherSet, MutableValue state)
    {
        this.type = 0;
        this.first = set;
        this.third = item;
        this.second = otherSet;
        this.fourth = state;
    }

    /**
     * Fills the slots in argument order. The caller must supply the layout that the chosen branch
     * casts back.
     */
    public MultiStepAction(Object first, Object second, Object third, Object fourth, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Type 2 layout: the viewConfig argument is not stored, and the style ref goes into fourth.
     */
    public MultiStepAction(PixelRect progress, ScrollPosition viewport, TextStyleFactory densityHolder, Theme viewConfig, IntStateRef style)
    {
        this.type = 2;
        this.first = progress;
        this.second = viewport;
        this.third = densityHolder;
        this.fourth = style;
    }

    /**
     * Type 3 layout: the clock in first, the scale holder in second, the continuation in third and
     * the override time in fourth.
     */
    public MultiStepAction(MutableValue overrideTime, AnimationClock clock, FloatHolder scale, kotlin.coroutines.Continuation scaleSource)
    {
        this.type = 3;
        this.fourth = overrideTime;
        this.first = clock;
        this.second = scale;
        this.third = scaleSource;
    }

    @Override
    public final Object invoke(Object arg)
    {
        int type = this.type;
        // index serves as the fallback height 0 in type 2, as the loop counter in type 3 and as
        // the found position in the default branch.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        switch (type)
        {
            case 0:
            {
                Set set = (Set) this.first;
                Set otherSet = (Set) this.second;
                MutableValue state = (MutableValue) this.fourth;
                // The item is added before the handle is returned. If the item is already present,
                // the set does not change.
                set.add(this.third);
                return new SetMembershipHandle(set, this.third, otherSet, state);
            }
            case 1:
            {
                ArrayList list = (ArrayList) this.first;
                Map style = (Map) this.second;
                String label = (String) this.third;
                FocusRequester callback = (FocusRequester) this.fourth;
                // arg is the list builder. One item is declared per element of list, and the key
                // mapper, content type and row content all read that same list by index.
                ListScope builder = (ListScope) arg;
                ItemKeys keys = new ItemKeys(6);
                int size = list.size();
                MultiCaseCallback keyMapper = new MultiCaseCallback(12, keys, list);
                ItemContentType contentType = new ItemContentType(2, list);
                ItemContent content = new ItemContent(list, style, label, callback);
                builder.items(size, keyMapper, contentType, ComposableLambdas.composableLambdaInstance(802480018, true, content));
                return unit;
            }
            case 2:
            {
                PixelRect progress = (PixelRect) this.first;
                ScrollPosition viewport = (ScrollPosition) this.second;
                TextStyleFactory densityHolder = (TextStyleFactory) this.third;
                IntStateRef style = (IntStateRef) this.fourth;
                ContentDrawer drawScope = (ContentDrawer) arg;
                // The content is drawn first so that the progress bar paints on top of it.
                drawScope.drawContent();
                if (((ScrollInfo) style.getValue()).collapsed)
                {
                    int height = viewport.getValue();
                    // The bar height is the viewport value capped at 16 scaled by density and
                    // rounded, and a negative value falls back to 0. For example, at density 2.0
                    // and a viewport value of 50 the height is 32.
                    int maxHeight = Math.round(16.0F * densityHolder.density);
                    SeekControls config = NowPlayingKt.defaultConfig;
                    int min = Math.min(height, maxHeight);
                    NowPlayingKt.drawProgressBar(drawScope, progress, min >= 0 ? min : index);
                }
                return unit;
            }
            case 3:
            {
                IntStateRef overrideTime = (MutableValue) this.fourth;
                AnimationClock clock = (AnimationClock) this.first;
                FloatHolder scale = (FloatHolder) this.second;
                kotlin.coroutines.Continuation scaleSource = (kotlin.coroutines.Continuation) this.third;
                // arg is the frame time. An override time, when set, replaces it for computing
                // play time, but a restart still records frameTime as the start.
                long frameTime = (Long) arg;
                IntStateRef override = (IntStateRef) overrideTime.getValue();
                long time = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                long startTime = clock.startTime;
                ObjectArrayList transitions = clock.transitions;
                // Restart all transitions when the clock is new or the duration scale changed
                if (startTime == Long.MIN_VALUE || scale.value != MotionMath.durationScale(scaleSource.getContext()))
                {
                    // A startTime of Long.MIN_VALUE marks a clock that has not started yet.
                    clock.startTime = frameTime;
                    Object[] elements = transitions.elements;
                    int size = transitions.size;
                    for (int i = 0; i < size; i++)
                    {
                        ((Transition) elements[i]).needsReset = true;
                    }
                    // Storing the scale means the next frame restarts the transitions only if the
                    // scale changes again.
                    scale.value = MotionMath.durationScale(scaleSource.getContext());
                }
                float currentScale = scale.value;
                if (currentScale == 0.0F)
                {
                    // Zero scale: jump straight to the target values
                    Object[] elements = transitions.elements;
                    int size = transitions.size;
                    for (; index < size; index++)
                    {
                        Transition transition = (Transition) elements[index];
                        Object target = transition.animation.targetValue;
                        transition.valueState.setValue(target);
                        // needsReset makes the transition start over from the current play time
                        // once the scale becomes nonzero again.
                        transition.needsReset = true;
                    }
                }
                else
                {
                    // Play time is elapsed time divided by the scale, so a larger scale slows the
                    // animations. For example, 1000 elapsed at scale 2.0 gives a play time of 500.
                    long playTime = (long) ((time - clock.startTime) / currentScale);
                    Object[] elements = transitions.elements;
                    int size = transitions.size;
                    boolean allFinished = true;
                    for (int i = 0; i < size; i++)
                    {
                        Transition transition = (Transition) elements[i];
                        // The isAnimating field holds the finished flag from the previous step.
                        // When it is true, the transition is skipped but still counts as finished.
                        boolean finished = transition.isAnimating;
                        if (!finished)
                        {
                            // The owner is marked not idle while any of its transitions is being
                            // stepped.
                            transition.owner.idle.setValue(Boolean.FALSE);
                            if (transition.needsReset)
                            {
                                transition.needsReset = false;
                                // A reset transition takes the current play time as its own start,
                                // so elapsed is measured from this frame.
                                transition.startTimeNanos = playTime;
                            }
                            long elapsed = playTime - transition.startTimeNanos;
                            Object value = transition.animation.getValueFromNanos(elapsed);
                            transition.valueState.setValue(value);
                            finished = transition.animation.isFinishedFromNanos(elapsed);
                            transition.isAnimating = finished;
                        }
                        if (!finished)
                        {
                            allFinished = false;
                        }
                    }
                    // running stays true while any transition is unfinished. With no transitions
                    // it becomes false.
                    clock.running.setValue(!allFinished);
                }
                return unit;
            }
            case 4:
            {
                BindingHolder holder = (BindingHolder) this.first;
                BindingSource source = (BindingSource) this.second;
                ViewModelInitializer initializeViewModel = (ViewModelInitializer) this.third;
                DisposeTarget bindToDispose = (DisposeTarget) this.fourth;
                // Installs a new binding on the holder, then returns a Disposable built with kind
                // 5 over that holder.
                holder.binding = new Binding(source, initializeViewModel, bindToDispose);
                return new Disposable(5, holder, null);
            }
            case 5:
            {
                FloatHolder onEnded = (FloatHolder) this.first;
                SpringDriver spring = (SpringDriver) this.second;
                SpringState springState = (SpringState) this.third;
                Function1 onTransitionStopped = (Function1) this.fourth;
                TransitionState transitionState = (TransitionState) arg;
                // delta is how far the transition's current value has moved past the last value
                // accepted into onEnded.
                float delta = ((Number) transitionState.currentValue.getValue()).floatValue() - onEnded.value;
                if (!MotionMath.isNearZero(delta))
                {
                    // If delta minus what applyDelta returns is not near zero, the transition
                    // finishes at once and onEnded is left unchanged. Otherwise the delta is
                    // accepted.
                    if (!MotionMath.isNearZero(delta - spring.applyDelta(springState, delta)))
                    {
                        transitionState.finish();
                        return unit;
                    }
                    onEnded.value += delta;
                }
                // The stop predicate is checked against the accumulated value, including when
                // delta was near zero.
                if ((Boolean) onTransitionStopped.invoke(onEnded.value))
                {
                    transitionState.finish();
                }
                return unit;
            }
            default:
            {
                ListSelection listState = (ListSelection) this.first;
                IntStateRef mediaItemsState = (MutableValue) this.fourth;
                Function1 indexMapper = (Function1) this.second;
                MutableValue refreshShown = (MutableValue) this.third;
                RefreshState refreshState = (RefreshState) arg;
                // The refreshing flag is mirrored on every call. The selection logic below runs
                // only after refreshing has stopped.
                refreshShown.setValue(refreshState.isRefreshing());
                if (!refreshState.isRefreshing())
                {
                    List mediaItems = (List) mediaItemsState.getValue();
                    String pendingId = listState.pendingId;
                    String selectedId = null;
                    // Drop the pending id if it is already among the current items
                    if (pendingId != null && !mediaItems.isEmpty())
                    {
                        Iterator iterator = mediaItems.iterator();
                        while (iterator.hasNext())
                        {
                            if (((MediaItem) iterator.next()).id.equals(pendingId))
                            {
                                pendingId = null;
                                break;
                            }
                        }
                    }
                    // The pending id is cleared whether or not it is used, so a later call never
                    // retries it.
                    listState.pendingId = null;
                    if (pendingId != null)
                    {
                        // Finds the pending id's position in the list state's own items, or -1 if
                        // it is absent. For example, a match on the third item gives index 2.
                        Iterator iterator = listState.items.iterator();
                        while (true)
                        {
                            if (!iterator.hasNext())
                            {
                                index = -1;
                                break;
                            }
                            if (((MediaItem) iterator.next()).id.equals(pendingId))
                            {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0)
                        {
                            // The position is mapped to an index into the current media items. A
                            // null mapping or an out-of-range index sets the selection to null,
                            // while a position of -1 leaves the selection untouched.
                            Number mapped = (Integer) indexMapper.invoke(index);
                            if (mapped != null)
                            {
                                MediaItem item = (MediaItem) CollectionsKt.getOrNull(mediaItems, mapped.intValue());
                                if (item != null)
                                {
                                    selectedId = item.id;
                                }
                            }
                            listState.selectedId.setValue(selectedId);
                        }
                        return unit;
                    }
                }
                return unit;
            }
        }
    }

    /**
     * One row of the device and group picker (type 1's list content): the item at the index as a
     * speaker row, selected when the selection map holds TRUE for its id, current (and focused by
     * the requester) when it is the active item; a click toggles the item's selection.
     */
    public static final class ItemContent implements kotlin.jvm.functions.Function4
    {
        public final List items;
        public final Map selection;
        public final String activeId;
        public final FocusRequester activeFocus;

        public ItemContent(List items, Map selection, String activeId, FocusRequester activeFocus)
        {
            this.items = items;
            this.selection = selection;
            this.activeId = activeId;
            this.activeFocus = activeFocus;
        }

        @Override
        public final Object invoke(Object scope, Object index, Object composer, Object changed)
        {
            // The index arrives boxed, and the list must hold StateOutput elements or the cast
            // fails.
            StateOutput item = (StateOutput) this.items.get((Integer) index);
            boolean active = item.id.equals(this.activeId);
            SpeakerItem row = new SpeakerItem(item.name, item.nowPlaying, item.statusText, item.icon, item.badge,
                    active, item.selectable);
            // A missing entry, or any value other than TRUE, counts as unselected.
            boolean selected = Boolean.TRUE.equals(this.selection.get(item.id));
            ComposeHelpersKt.NpsSurveyContent(row, selected, active ? this.activeFocus : null,
                    new ActionRunnable2(0, this.selection, item), (Composer) composer, 0);
            return Unit.INSTANCE;
        }
    }
}
