/*
 * Bundles twenty-nine numbered actions plus a default one behind a single Function0, chosen by the
 * kind value fixed at construction. invoke switches on kind and casts target and arg to the types
 * that branch expects, so pairing a kind with the wrong objects fails with ClassCastException only
 * when invoked, not when built. Many branches forward to a callback, view model, composer or node
 * tree and return Unit. Others return a value, such as a lyric index, a lifted native result list
 * or a slot search result. Kinds 13 to 15 share one pattern around native core calls: take a call
 * reference on the loader, call, check status, release, then lift the buffer.
 */
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.graphics.Rect;
import android.view.KeyEvent;

import com.amazon.audiohome.core.BrowseLoader;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.FlaggedOptionalStringConverter;
import com.amazon.audiohome.core.ListEventConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The fields are final and the class has no other state, so each invoke reruns the same action
 * against whatever target and arg hold at that moment.
 */
public final class DispatchTask6 implements Function0 {

    /**
     * Any value outside 0 to 28 reaches the default branch, the lyric lookup, even though that
     * branch is written first; Java matches case labels regardless of their order.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind and is only checked by the casts
     * in invoke. Kinds 7 and 8 check it for null before use.
     */
    public final Object target;
    /**
     * Second operand, whose type likewise depends on kind; kind 7 returns it unchanged when
     * nothing better is found.
     */
    public final Object arg;

    public DispatchTask6(int kind,
                                            Object target,
                                            Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        // Results go back as Object: a boxed Integer for the lyric index, the key handler's own
        // result for kind 0, lists and records for the loader and search branches, and Unit for
        // the side-effect branches.
        switch (kind) {
            // Finds the first lyric line whose half-open range [startMs, endMs) contains the
            // current position. For position 1500 with lines [0,1000) and [1000,2000) the first
            // test fails because 1500 is not below 1000 and the second matches, giving 1; position
            // 1000 also gives 1 since the end is exclusive. Returns -1 when nothing matches,
            // including for an empty list.
            default: {
                Function0 source = (Function0) target;
                List lines = (List) arg;

                // The position is read once, so every line is tested against the same value even
                // if the source changes during the loop.
                long position = ((Number) source.invoke()).longValue();
                int idx = 0;
                Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    LyricUi line = (LyricUi) iterator.next();
                    Long start = line.startMs;
                    Long end = line.endMs;
                    // Lines lacking either timestamp never match, but idx still advances past them
                    // so the result stays the line's position in the list.
                    if (start != null && end != null
                            && position >= start
                            && position < end) {
                        return idx;
                    }
                    idx = idx + 1;
                }
                return -1;
            }
            case 0:
                // Passes the key event through and returns the handler's own result unchanged.
                return ((KeyInputNode) target).onKeyEvent((KeyEvent) arg);
            case 1: {
                SelectableItem item = (SelectableItem) target;
                OwnerHolder host = (OwnerHolder) arg;
                ItemListener selectListener = item.selectListener;
                ItemListener deselectListener = item.deselectListener;
                Float startValue = item.startValue;
                Float endValue = item.endValue;

                // dx is how far the select listener's current value has moved from the stored
                // startValue, for example 12.5 - 10 = 2.5. It stays 0 when the listener or the
                // stored value is missing, so a first call with no stored value never counts as
                // movement.
                float dx = (selectListener != null && startValue != null)
                        ? ((Number) selectListener.source.invoke()).floatValue() - startValue
                        : 0f;
                // dy does the same with the deselect listener against endValue.
                float dy = (deselectListener != null && endValue != null)
                        ? ((Number) deselectListener.source.invoke()).floatValue() - endValue
                        : 0f;

                // Accessibility bounds, invalidation and listener registration run only when some
                // value changed; the stored values below are refreshed either way.
                if (dx != 0f || dy != 0f) {
                    int idx = host.indexOf(item.index);

                    NodeStylePair first = (NodeStylePair) host.stateMap().get(host.startKey);
                    if (first != null) {
                        // An IllegalStateException while updating the start node's bounds is
                        // swallowed, so the end node is still updated and the owner still
                        // invalidated.
                        try {
                            AccessibilityNodeInfoCompat wrapper1 = host.startInfo;
                            if (wrapper1 != null) {
                                Rect bounds1 = host.boundsOf(first);
                                wrapper1.unwrap().setBoundsInScreen(bounds1);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }

                    // Mirror of the start step for the end key and its node info, with its own
                    // catch so a failure here does not skip the invalidation.
                    NodeStylePair second = (NodeStylePair) host.stateMap().get(host.endKey);
                    if (second != null) {
                        try {
                            AccessibilityNodeInfoCompat wrapper2 = host.endInfo;
                            if (wrapper2 != null) {
                                Rect bounds2 = host.boundsOf(second);
                                wrapper2.unwrap().setBoundsInScreen(bounds2);
                            }
                        } catch (IllegalStateException ignored2) {
                        }
                    }

                    // Invalidate after both bounds are set so the redraw sees the new positions.
                    host.owner.invalidate();

                    // Listeners are recorded under idx only when the state map has an entry there
                    // with a semantics node and a layout node; otherwise nothing is registered for
                    // this change.
                    NodeStylePair match = (NodeStylePair) host.stateMap().get(idx);
                    if (match != null) {
                        SemanticsNode node = match.node;
                        if (node != null) {
                            LayoutNodeFactory track = node.layoutNode;
                            if (track != null) {
                                if (selectListener != null) {
                                    host.startValues.put(idx, selectListener);
                                }

                                if (deselectListener != null) {
                                    host.endValues.put(idx, deselectListener);
                                }

                                host.applyTrack(track);
                            }
                        }
                    }
                }

                // Saving the listener values as new baselines means the next call measures
                // movement from here. This cast requires the source to yield a Float, while the
                // difference above accepts any Number.
                if (selectListener != null) {
                    item.startValue = (Float) selectListener.source.invoke();
                }

                if (deselectListener != null) {
                    item.endValue = (Float) deselectListener.source.invoke();
                }

                return Unit.INSTANCE;
            }
            case 2:
                // trySendBlocking can block the calling thread until the channel takes the value;
                // its result is ignored, so an unsuccessful send is not reported here.
                ChannelsKt.trySendBlocking((Channel) target, arg);
                return Unit.INSTANCE;
            case 3: {
                EffectRunner weakTarget = (EffectRunner) target;
                String tabId = (String) arg;

                Scope scope = weakTarget.scope;
                Object encoded;
                // A null or empty tab id is lowered as an absent optional, so the core never
                // receives an empty string.
                if (tabId != null
                        && tabId.length() > 0) {
                    encoded = tabId;
                } else {
                    encoded = null;
                }

                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib lib = UniffiLib.INSTANCE;
                StringConverter2 converter = StringConverter2.INSTANCE;
                StringConverter3 optionalFlagged = StringConverter3.INSTANCE;
                // Two fixed strings are passed with the optional tab id; the status object is
                // filled by the native call and checked before the returned buffer is lifted into
                // a BiEvent and handed to the scope's listener.
                RustBuffer.ByValue result = lib.uniffi_music_and_more_core_fn_func_bi_now_playing_egress_click(converter.lowerString("AudioNavBarItem"),
                        converter.lowerString("AudioHome"),
                        optionalFlagged.lower(encoded),
                        status);
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                scope.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(result));
                return Unit.INSTANCE;
            }
            // Forwards the event to the callback and drops whatever it returns.
            case 4:
                ((Function1) target).invoke((Event) arg);
                return Unit.INSTANCE;
            case 5: {
                ShapeHolder holder = (ShapeHolder) target;
                DrawingScope scope = (DrawingScope) arg;
                // Rebuilds the outline from the scope's current size and layout direction on every
                // call, replacing the previous one, with the scope itself passed as the third
                // argument.
                holder.outline = holder.shaper.createOutline(scope.getSize(), scope.getLayoutDirection(), scope);
                return Unit.INSTANCE;
            }
            case 6: {
                IntStateRef state = (IntStateRef) target;
                String mlName = (String) arg;
                // The function is read from the state at call time, so a callback replaced later
                // is the one that receives the name.
                Function1 modelFn = (Function1) state.getValue();
                modelFn.invoke(mlName);
                return Unit.INSTANCE;
            }
            case 7: {
                ValueChain chain = (ValueChain) target;
                ItemValue seed = (ItemValue) arg;

                // A null chain skips all handlers and returns seed unchanged.
                if (chain != null) {
                    HandlerList handlers = chain.handlers;
                    if (!handlers.isEmpty()) {
                        // Handlers run in list order on one shared holder started from
                        // chain.current, each seeing earlier handlers' changes; the final holder
                        // value is written back to the chain.
                        ItemValueHolder holder = new ItemValueHolder(chain.current);
                        int i = 0;

                        // The size is read once before the loop, so handlers added while it runs
                        // are not called in this pass.
                        for (int count = handlers.size(); i < count; ++i) {
                            ((Function1) handlers.get(i)).invoke(holder);
                        }

                        chain.current = holder.value;
                    }

                    // The chain's value replaces seed only when non-null; handlers that leave
                    // current null fall back to the caller's seed.
                    ItemValue chosen = chain.current;
                    if (chosen != null) {
                        seed = chosen;
                    }
                }

                return seed;
            }
            case 8: {
                Function0 child = (Function0) target;
                ValueCodec codec = (ValueCodec) arg;

                // A non-null result from the child wins. Otherwise a list is built only when the
                // codec is enabled, and null is returned when they are not.
                if (child != null) {
                    LoadResult loaded = (LoadResult) child.invoke();
                    if (loaded != null) {
                        return loaded;
                    }
                }

                Object truthy = codec.enabled ? codec : null;

                if (truthy != null) {
                    ValueCodec asEnum = (ValueCodec) truthy;
                    return new LoadResult(0L, java.util.Arrays.asList(asEnum.values));
                } else {
                    return null;
                }
            }
            case 9: {
                ItemActions actions = (ItemActions) target;
                RowSortState sort = (RowSortState) arg;

                HomeScreenViewModel vm = actions.viewModel;

                // Nothing happens when the new sort equals the current one, so repeating an
                // identical sort causes no update.
                if (!sort.equals(vm.rowSortState)) {
                    vm.rowSortState = sort;

                    // The new sort is stored either way, but an update is scheduled only when a
                    // tab swap is pending or a rows update job is still active. For example, with
                    // no pending swap and a finished job, it returns after storing.
                    if (vm.pendingTabSwap == null) {
                        kotlinx.coroutines.Job rowsUpdate = vm.rowsUpdateJob;
                        if (rowsUpdate == null || !rowsUpdate.isActive()) {
                            return Unit.INSTANCE;
                        }
                    }

                    vm.scheduleRowUpdate();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
                androidx.compose.foundation.lazy.LazyListState layout = (androidx.compose.foundation.lazy.LazyListState) arg;
                // Starts an ActionCoroutine for the list state on the given scope and returns at
                // once without waiting for it.
                CoroutineLauncher.launchCoroutine(
                        scope, null, new ActionCoroutine(layout, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 11: {
                TextLayoutState layout = (TextLayoutState) target;
                IntStateRef state = (IntStateRef) arg;
                // The line index is read from the state at call time and passed with the layout to
                // the offset-range helper, whose result is returned as is.
                int idx = ((Number) state.getValue()).intValue();
                return AudioHomeUiUtils.findLineOffsetRange(layout, 0.5f, idx);
            }
            case 12: {
                HomeScreenViewModel vm = (HomeScreenViewModel) target;
                QueryTask hit = (QueryTask) arg;
                BrowseLoader loader = vm.coreBridge;
                String query = hit.query;
                // A wall-clock time and a monotonic reading are taken just before the call and
                // sent with the query to the loader.
                long ts = vm.nowMillis();
                long monotonic = vm.now();
                return loader.loadLinked(ts, monotonic, query);
            }
            case 13: {
                HomeScreenViewModel vm = (HomeScreenViewModel) target;
                RetryAfter after = (RetryAfter) arg;
                BrowseLoader loader = vm.coreBridge;
                // The load id from the RetryAfter and the two clock readings are the inputs to the
                // native retry call.
                long id = after.load;
                long wallClock = vm.nowMillis();
                long monotonic = vm.now();
                Cleaner2 cleanable = loader.cleaner;
                AtomicLong callCounter = loader.callCounter;
                // Take a call reference so the native object is not freed while in use.
                long count;
                // Compare-and-set loop that retries if another thread changed the counter between
                // the read and the increment. Zero means the loader's native object is destroyed,
                // and Long.MAX_VALUE would overflow on increment; both report an illegal state,
                // and the following return null is reached only if that report returns.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.illegalState(BrowseLoader.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(BrowseLoader.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue result;
                try {
                    // The handle is cloned while the call reference is held, so the native object
                    // stays alive for the duration of the call.
                    long handle = loader.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_retry_due(handle, id, wallClock, monotonic,
                            status);
                    // The status check sits inside the try, so the finally block releases the
                    // reference even if the check throws.
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                } finally {
                    // When the decrement brings the count to zero the cleaner runs, if there is
                    // one, so freeing waits for the last in-flight call.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The buffer is lifted after the reference is released, and this line is reached
                // only when the call and the status check completed.
                return (List) ListEventConverter.INSTANCE.lift(result);
            }
            case 14: {
                HomeScreenViewModel vm = (HomeScreenViewModel) target;
                JumpEvent drawn = (JumpEvent) arg;
                BrowseLoader loader = vm.coreBridge;
                // Same guarded native call as the retry branch, here for nothing-drawn, with the
                // JumpEvent's first value as the id.
                long id = drawn.first;
                long wallClock = vm.nowMillis();
                long monotonic = vm.now();
                Cleaner2 cleanable = loader.cleaner;
                AtomicLong callCounter = loader.callCounter;
                // Take a call reference so the native object is not freed while in use.
                long count;
                // Acquires a call reference exactly as in the retry branch; a destroyed or
                // saturated counter reports an illegal state.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.illegalState(BrowseLoader.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(BrowseLoader.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue result;
                try {
                    long handle = loader.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_nothing_drawn_due(handle, id, wallClock,
                            monotonic, status);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                } finally {
                    // Drops the reference, and the last holder out runs the cleaner.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return (List) ListEventConverter.INSTANCE.lift(result);
            }
            case 15: {
                HomeScreenViewModel vm = (HomeScreenViewModel) target;
                SeekEvent reveal = (SeekEvent) arg;
                BrowseLoader loader = vm.coreBridge;
                // Third copy of the guarded call, for reveal, taking the id from the SeekEvent.
                long id = reveal.first;
                long wallClock = vm.nowMillis();
                long monotonic = vm.now();
                Cleaner2 cleanable = loader.cleaner;
                AtomicLong callCounter = loader.callCounter;
                // Take a call reference so the native object is not freed while in use.
                long count;
                // Acquires a call reference with the same destroyed and overflow checks.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.illegalState(BrowseLoader.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(BrowseLoader.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue result;
                try {
                    long handle = loader.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_reveal_due(handle, id, wallClock, monotonic,
                            status);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                } finally {
                    // Releases the reference and runs the cleaner when the count reaches zero.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                return (List) ListEventConverter.INSTANCE.lift(result);
            }
            case 16: {
                EventChannel channel = (EventChannel) target;
                ChannelEvent event = (ChannelEvent) arg;
                // Appends the event to the channel's sink and returns without waiting for any
                // consumer.
                channel.sink.add(event);
                return Unit.INSTANCE;
            }
            case 17: {
                ComposerHolder holder = (ComposerHolder) target;
                Object query = arg;
                CompositionOwner composer = holder.composer;
                SlotStore composition = composer.slotTable;
                // The reader must be closed whatever happens, so the search runs inside try with
                // the close in finally.
                SlotCursor reader = composition.openReader();

                GroupMatch match = null;
                try {
                    // Scans groups in order and stops at the first match; the label lets the inner
                    // slot loop end both loops at once.
                    search:
                    for (int groupIndex = 0; groupIndex < composition.size; groupIndex++) {
                        if (reader.isNode(groupIndex)) {
                            Object value = reader.slot(groupIndex);
                            // Matching uses reference identity, not equals: a slot matches if it
                            // is the query itself or a ScopedValue whose key is the query.
                            boolean matchesDirect = value == query;
                            if (!matchesDirect) {
                                ScopedValue scoped = value instanceof ScopedValue ? (ScopedValue) value : null;
                                matchesDirect = (scoped != null ? scoped.key : null) == query;
                            }

                            if (matchesDirect) {
                                // A match on the node slot is recorded with a null offset, and
                                // this break leaves the group loop.
                                match = new GroupMatch(groupIndex, null);
                                break;
                            }
                        }

                        // A node group that does not match still has its slots searched.
                        int[] groups = reader.groups;
                        int start = SlotGroups.dataStart(groupIndex, groups);
                        int scanStart = groupIndex + 1;
                        // This group's data ends where the next group's data begins, read from the
                        // next group's entry at a stride of five ints, or at dataEnd for the last
                        // group. For start 10 and localEnd 13 the loop checks offsets 0, 1 and 2.
                        int localEnd = (scanStart < reader.groupCount)
                                ? groups[scanStart * 5 + 4]
                                : reader.dataEnd;

                        for (int offset = 0; offset < localEnd - start; ++offset) {
                            Object value = reader.slotAt(groupIndex, offset);
                            boolean matchesInner = value == query;
                            if (!matchesInner) {
                                ScopedValue scoped = value instanceof ScopedValue ? (ScopedValue) value : null;
                                matchesInner = (scoped != null ? scoped.key : null) == query;
                            }

                            if (matchesInner) {
                                // Records the group index and offset of the first matching data
                                // slot.
                                match = new GroupMatch(groupIndex, offset);
                                break search;
                            }
                        }
                    }
                } finally {
                    reader.close();
                }

                List keys;
                if (match != null) {
                    int idx = match.index;
                    Integer offset = match.offset;
                    // A second reader is opened for collecting the key range, and is also closed
                    // in finally.
                    SlotCursor keyReader = composition.openReader();

                    ArrayList keyIds;
                    try {
                        keyIds = SlotRanges.collectRange(keyReader, idx, offset);
                    } finally {
                        keyReader.close();
                    }
                    // Collected ids are mapped through the composer's keys; with no match the key
                    // list is empty, but the context key is still returned.
                    keys = CollectionHelpers.transform(keyIds, composer.keys());
                } else {
                    keys = java.util.Collections.emptyList();
                }

                return new ComposedResult(keys, composer.contextKey);
            }
            case 18: {
                Ref.ObjectRef ref = (Ref.ObjectRef) target;
                CompositionLocal local = (CompositionLocal) arg;
                // Looks the local up in the empty composition-local map and stores the result in
                // ref, where the caller reads it after invoke.
                ref.element = CompositionLocalMap.EMPTY.get(local);
                return Unit.INSTANCE;
            }
            case 19: {
                Ref.ObjectRef ref = (Ref.ObjectRef) target;
                PendingValue pending = (PendingValue) arg;
                // Stores the result of await into ref for the caller to read.
                ref.element = pending.await();
                return Unit.INSTANCE;
            }
            case 20: {
                Ref.ObjectRef ref = (Ref.ObjectRef) target;
                CompositionLocal local = (CompositionLocal) arg;
                // Same lookup as kind 18, storing into the given ref.
                ref.element = CompositionLocalMap.EMPTY.get(local);
                return Unit.INSTANCE;
            }
            case 21: {
                CompositionOwner composer = (CompositionOwner) target;
                MovableContentKey request = (MovableContentKey) arg;
                // Applies the movable content described by the request's key, state and parent,
                // with true as the final flag.
                composer.applyMovableContent(request.key, request.state, request.parent, true);
                return Unit.INSTANCE;
            }
            case 22: {
                Function1 callback = (Function1) target;
                InputChangedEvent event = (InputChangedEvent) arg;
                // Only the event's value reaches the callback, unlike kind 23, which passes the
                // whole menu event.
                callback.invoke(event.value);
                return Unit.INSTANCE;
            }
            case 23: {
                Function1 callback = (Function1) target;
                MenuEvent menu = (MenuEvent) arg;
                callback.invoke(menu);
                return Unit.INSTANCE;
            }
            case 24: {
                RequestContext ctx = (RequestContext) target;
                NpCommand cmd = (NpCommand) arg;

                // Commands are dispatched by ordinal: 0 and 1 run the primary and secondary
                // actions, 2 and 3 rate up and down, and 4 to 7 navigate or skip with false, then
                // true. Ordinal 8 handles captions, 9 shows the default overlay, 10 resets focus
                // and 11 toggles focus; any other ordinal reaches the unreachable assertion.
                NowPlayingListener controller = ctx.sink;
                switch (cmd.ordinal()) {
                    case 0:
                        ctx.performPrimaryAction();
                        return Unit.INSTANCE;
                    case 1:
                        ctx.performSecondaryAction();
                        return Unit.INSTANCE;
                    case 2:
                        controller.onRate(ScrollDirection.UP);
                        return Unit.INSTANCE;
                    case 3:
                        controller.onRate(ScrollDirection.DOWN);
                        return Unit.INSTANCE;
                    case 4:
                        ctx.navigate(false);
                        return Unit.INSTANCE;
                    case 5:
                        ctx.navigate(true);
                        return Unit.INSTANCE;
                    case 6:
                        ctx.skip(false);
                        return Unit.INSTANCE;
                    case 7:
                        ctx.skip(true);
                        return Unit.INSTANCE;
                    case 8: {
                        ListState state = ctx.listState;
                        CaptionsView page = state.captionsState;
                        // When the captions view exists but offers no options, the captions flag is
                        // first synced from the button state. The preferences are then toggled
                        // through the core and stored. A view with options opens the captions tab
                        // instead, and with no view nothing further happens.
                        if (page != null && page.options.isEmpty()) {
                            boolean on = ((CaptionsUi) state.captions.getValue()).button == ControlState.ON;
                            ctx.setCaptionsEnabled(on);
                        }

                        // Read again after the sync step, so the checks below see the captions
                        // state as it stands after setCaptionsEnabled.
                        CaptionsView page2 = state.captionsState;
                        if (page2 == null) {
                            return Unit.INSTANCE;
                        }
                        if (page2.options.isEmpty()) {
                            CaptionPreferences prefs = state.prefs;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            UniffiLib lib = UniffiLib.INSTANCE;
                            FlaggedOptionalStringConverter converter = FlaggedOptionalStringConverter.INSTANCE;
                            // The current preferences are lowered, toggled by the core,
                            // status-checked and lifted back before setPrefs stores them.
                            RustBuffer.ByValue data = lib.uniffi_music_and_more_core_fn_func_captions_prefs_toggled(converter.lower(prefs),
                                    status);
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                            state.setPrefs((CaptionPreferences) converter.liftChecked(data));
                            return Unit.INSTANCE;
                        }

                        controller.showOverlay(CaptionsTab.INSTANCE);
                        return Unit.INSTANCE;
                    }
                    case 9:
                        controller.showOverlay(DefaultState.INSTANCE);
                        return Unit.INSTANCE;
                    case 10:
                        ctx.resetFocus();
                        return Unit.INSTANCE;
                    case 11: {
                        ObservableState focus = ctx.focus;
                        // Flips the focus state's enabled flag by writing the negation of its
                        // current value.
                        boolean enabled = !focus.isEnabled();
                        focus.enabled.setValue(enabled);
                        return Unit.INSTANCE;
                    }
                    default:
                        Assert.unreachable();
                        return null;
                }
            }
            case 25: {
                RequestContext ctx = (RequestContext) target;
                PageLinkUi link = (PageLinkUi) arg;
                // Selects the page at the link's index.
                ctx.selectPage(link.index);
                return Unit.INSTANCE;
            }
            case 26: {
                ObserverRegistry registry = (ObserverRegistry) target;
                LayoutNode observed = (LayoutNode) arg;
                // Removes the observed node from the registry.
                registry.removeNode(observed);
                return Unit.INSTANCE;
            }
            case 27: {
                LayoutTreeNode track = (LayoutTreeNode) target;
                Ref.ObjectRef ref = (Ref.ObjectRef) arg;

                NodeChain stream = track.stream;
                // The tail's child mask is checked first; without bit 8 there, no entry is
                // visited. Each entry is then checked for the same bit.
                if ((8 & stream.tail.childMask) != 0) {
                    for (NodeEntry current = stream.head; current != null; current = current.child) {
                        if ((8 & current.mask) != 0) {
                            NodeStack stack = null;
                            // Depth-first walk over this entry and its delegates using an explicit
                            // stack instead of recursion; the stack is created only when a
                            // delegator has two or more matching delegates.
                            NodeEntry node = current;

                            while (node != null) {
                                if (node instanceof InputHandler) {
                                    InputHandler handler = (InputHandler) node;
                                    // A focusable handler gets a fresh TrackInfo3 in ref,
                                    // replacing any earlier one. Hoverable then marks whichever
                                    // TrackInfo3 ref holds, and the handler is given ref's current
                                    // element as its listener.
                                    if (handler.isFocusable()) {
                                        TrackInfo3 info = new TrackInfo3();
                                        ref.element = info;
                                        info.focusable = true;
                                    }

                                    if (handler.isHoverable()) {
                                        ((TrackInfo3) ref.element).hoverable = true;
                                    }

                                    handler.setListener((UniffiHandle) ref.element);
                                } else if ((8 & node.mask) != 0 && node instanceof NodeDelegator) {
                                    NodeEntry delegate = ((NodeDelegator) node).head;
                                    // Counts delegates carrying bit 8. The first becomes the next
                                    // node; when a second appears, the held first and then each
                                    // further match are pushed onto a stack that starts with room
                                    // for 16 entries.
                                    int count = 0;

                                    while (delegate != null) {
                                        if ((8 & delegate.mask) != 0) {
                                            ++count;
                                            if (count == 1) {
                                                node = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeStack(new NodeEntry[16]);
                                                }

                                                if (node != null) {
                                                    stack.append(node);
                                                    node = null;
                                                }

                                                stack.append(delegate);
                                            }
                                        }

                                        delegate = delegate.sibling;
                                    }

                                    // A single matching delegate is visited directly.
                                    if (count == 1) {
                                        continue;
                                    }
                                }

                                // With no single delegate to follow, the next node comes from the
                                // stack.
                                node = StackOps.pop(stack);
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
            case 28: {
                Registry store = (Registry) target;
                EventSink owner = (EventSink) arg;
                // Builds a new map over the registry with the default alignment and the sink on
                // every call; nothing is cached between calls.
                return new DelegatingCompositeMap(store, ContentAlignment.DEFAULT, owner);
            }
        }
    }
}
