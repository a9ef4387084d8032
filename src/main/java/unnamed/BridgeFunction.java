/*
 * Implements a one-argument function whose behavior is picked by the kind number, with two
 * captured objects, so many small callbacks share one class. Some kinds are cleanup callbacks that
 * remove a captured item or unregister a listener. Some register a listener or key and return a
 * Disposable holding the same pair. Some draw or place layout content. Several call the native
 * core through UniffiLib: they lower arguments into RustBuffers, check the call status and lift
 * the result. Calls on counted native objects bump an atomic counter first and release it in
 * finally.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.graphics.Brush;
import kotlin.Result;

import kotlin.Pair;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import android.view.accessibility.AccessibilityManager;

import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * first and second are cast to different types in each case, so a kind paired with the wrong
 * captures fails with ClassCastException.
 */
public final class BridgeFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BridgeFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.kind;
        com.amazon.audiohome.core.StringConverter3 stringConverter = com.amazon.audiohome.core.StringConverter3.INSTANCE;
        com.amazon.audiohome.core.CallErrorHandler callErrorHandler = com.amazon.audiohome.core.CallErrorHandler.INSTANCE;
        // Loop index used by kinds 19 and 23; only one case runs per call, so each starts from 0.
        int i = 0;
        com.amazon.audiohome.core.MetadataConverter metadataConverter = com.amazon.audiohome.core.MetadataConverter.INSTANCE;
        com.amazon.audiohome.core.TripleStringConverter tripleConverter = com.amazon.audiohome.core.TripleStringConverter.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Kind 0 ignores the throwable and removes the captured source from the captured
                // collection.
                java.util.Collection buffer = (java.util.Collection) first;
                SourceHolder source = (SourceHolder) second;
                Throwable error = (Throwable) p0;
                buffer.remove(source);
                return unit;
            }
            case 1: {
                LayoutTreeNode track = (LayoutTreeNode) first;
                Modifier handler = (Modifier) second;
                // The incoming modifier comes first in the then chain and the captured one second,
                // and the result replaces the node's modifier.
                track.setModifier(((Modifier) p0).then(handler));
                return unit;
            }
            case 2: {
                TileRectAttachment attachment = (TileRectAttachment) first;
                BoundsTracker holder = (BoundsTracker) second;
                DetachEvent event = (DetachEvent) p0;
                // Kind 2 unregisters the rect callback and completes the pending job with Unit,
                // then clears both fields, so a second detach finds nulls and does nothing.
                RectCallback registration = attachment.registration;
                if (registration != null) {
                    registration.unregister();
                }
                attachment.registration = null;
                kotlinx.coroutines.CompletableDeferred job = holder.job;
                if (job != null) {
                    job.complete(unit);
                }
                holder.job = null;
                return unit;
            }
            case 3: {
                AccessibilityManager manager = (AccessibilityManager) first;
                MutableValue state = (MutableValue) second;
                p0.getClass();
                // The listener is built even for a null manager but is registered only when a
                // manager exists; the returned Disposable gets the same manager and listener.
                AccessibilityListener listener = new AccessibilityListener(manager, state);
                if (manager != null) {
                    manager.addAccessibilityStateChangeListener(listener);
                }
                return new Disposable(0, manager, listener);
            }
            case 4: {
                BackgroundVideoView view = (BackgroundVideoView) first;
                IntStateRef state = (MutableValue) second;
                StateHolder2 holder = (StateHolder2) p0;
                holder.getClass();
                // The state's current Function0 is called only when the view exists and prepare()
                // returns true; the Releaser is returned in every case, with the view possibly
                // null.
                if (view != null && view.prepare()) {
                    ((Function0) state.getValue()).invoke();
                }
                return new Releaser(holder, view);
            }
            case 5: {
                MeasuredPlaceable placeable = (MeasuredPlaceable) first;
                BlockGraphicsLayerModifier block = (BlockGraphicsLayerModifier) second;
                // Kind 5 places the measured content at 0, 0 with the captured layer block.
                PlacementScope.placeWithLayer((PlacementScope) p0, placeable, 0, 0, block.block, 4);
                return unit;
            }
            case 6: {
                Path2 path = (Path2) first;
                Brush brush = (Brush) second;
                ContentDrawer scope = (ContentDrawer) p0;
                // The content is drawn first and the path after it, so the path lies over the
                // content; kind 7 does the same with the adapter's source path.
                scope.drawContent();
                DrawingScope.drawPath(scope, path, brush, null, 60);
                return unit;
            }
            case 7: {
                StateAdapter adapter = (StateAdapter) first;
                Brush brush = (Brush) second;
                ContentDrawer scope = (ContentDrawer) p0;
                scope.drawContent();
                DrawingScope.drawPath(scope, adapter.source, brush, null, 60);
                return unit;
            }
            case 8: {
                RequestGroup group = (RequestGroup) first;
                PendingRequest request = (PendingRequest) second;
                Throwable error = (Throwable) p0;
                // Kind 8 drops the captured request from its group whatever the throwable is.
                group.requests.remove(request);
                return unit;
            }
            case 9: {
                ScrollController scroller = (ScrollController) first;
                BrowseGridLayout layout = (BrowseGridLayout) second;
                // The offset is the negated input times the bottom inset: an input of 0.5f and an
                // inset of 80 give -40.
                scroller.setOffset(-(Float) p0 * layout.bottomInset);
                return unit;
            }
            case 10: {
                TrackQueueRepository repository = (TrackQueueRepository) first;
                LoopMode loopMode = (LoopMode) second;
                AuthCredentials credentials = (AuthCredentials) p0;
                credentials.getClass();
                com.amazon.audiohome.core.PlayQueue queue = repository.handle;
                Cleaner2 cleaner = queue.cleaner;
                AtomicLong counter = queue.callCounter;
                // Retry loop: a count of 0 or Long.MAX_VALUE is refused, and the call goes ahead
                // only when compareAndSet wins; losing a race rereads the counter and tries again.
                while (true) {
                    long current = counter.get();
                    if (current == 0) {
                        Assert.error(com.amazon.audiohome.core.PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
                        // If Assert.error returns, the caller gets null instead of a TrackInfo.
                        return null;
                    }
                    if (current == Long.MAX_VALUE) {
                        Assert.error(com.amazon.audiohome.core.PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (counter.compareAndSet(current, current + 1)) {
                        RustBuffer.ByValue value;
                        try {
                            long handle = queue.cloneHandle();
                            com.amazon.audiohome.core.LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_set_loop(
                                    handle,
                                    com.amazon.audiohome.core.LoopModeConverter.INSTANCE.lower(loopMode),
                                    tripleConverter.lower(credentials),
                                    status);
                            // The status is checked before the lift below, so the lift is reached
                            // only if checkCallStatus returns.
                            com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            // The decrement runs even when the native call or the status check
                            // throws; the cleaner runs only when this release brings the count to
                            // 0.
                            if (counter.decrementAndGet() == 0 && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        return (TrackInfo) com.amazon.audiohome.core.TimestampedConverter.INSTANCE.liftChecked(value);
                    }
                }
            }
            case 11: {
                java.util.Collection buffer = (java.util.Collection) first;
                Object chunk = second;
                Throwable error = (Throwable) p0;
                buffer.remove(chunk);
                return unit;
            }
            case 12: {
                StateHolder state = (StateHolder) first;
                p0.getClass();
                second.getClass();
                // Kind 12 records second as a key with a Unit value; the returned Disposable
                // carries the same state and key.
                state.state.put(second, unit);
                return new Disposable(1, state, second);
            }
            case 13: {
                RequestContext context = (RequestContext) first;
                CaptionsUi captions = (CaptionsUi) second;
                int intValue = (Integer) p0;
                ListState listState = context.listState;
                // getOrNull gives null for an index out of range, for example index 5 in a 3-item
                // menu, so firstString is null and is lowered as a null string.
                Pair callback = (Pair) CollectionsKt.getOrNull(captions.menu, intValue);
                String firstString = callback != null ? (String) callback.getFirst() : null;
                listState.getClass();
                Object result;
                // Any throwable, including one raised by checkCallStatus, becomes a Result.Failure.
                // Preferences are replaced only on success, and a failure is only logged, never
                // rethrown.
                try {
                    CaptionPreferences preferences = listState.prefs;
                    preferences.getClass();
                    com.amazon.audiohome.core.FlaggedOptionalStringConverter converter = com.amazon.audiohome.core.FlaggedOptionalStringConverter.INSTANCE;
                    com.amazon.audiohome.core.LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_captions_prefs_with_choice(
                            converter.lower(preferences),
                            stringConverter.lower(firstString),
                            status);
                    com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                    result = (CaptionPreferences) converter.lift(value);
                } catch (Throwable error) {
                    result = new Result.Failure(error);
                }
                if (!(result instanceof Result.Failure)) {
                    listState.setPrefs((CaptionPreferences) result);
                }
                Throwable error = FailureUtils.exceptionOrNull(result);
                if (error != null) {
                    CommonUtils.logWarning("caption choice: ", ThrowableText.describe(error), "NpsCaptions");
                }
                return unit;
            }
            case 14: {
                RequestContext context = (RequestContext) first;
                FloatHolder holder = (FloatHolder) second;
                // The holder takes the current progress only once the fade ends at exactly 0.0f, so
                // the label fades back in at the new position. Any nonzero value leaves it unchanged.
                if (((Float) p0).floatValue() == 0.0f) {
                    holder.value = context.progress;
                }
                return unit;
            }
            case 15: {
                View view = (View) first;
                Runnable runnable = (Runnable) second;
                Throwable error = (Throwable) p0;
                // Kind 15 takes the captured runnable off the view's message queue, whatever the
                // throwable is.
                view.removeCallbacks(runnable);
                return unit;
            }
            case 16: {
                HolderCb holder = (HolderCb) first;
                AnimatedFloatState state = (AnimatedFloatState) second;
                Object token = p0;
                // Kind 16 adds the state to the target and raises the flag; the Disposable gets
                // the same holder and state.
                holder.target.add(state);
                holder.flag.setValue(Boolean.TRUE);
                return new Disposable(2, holder, state);
            }
            case 17: {
                DelegatingCompositeMap map = (DelegatingCompositeMap) first;
                Object token = p0;
                // Kind 17 adds second to the map's keys and returns a Disposable holding the map
                // and that key.
                map.keys.add(second);
                return new Disposable(3, map, second);
            }
            case 18: {
                Registry registry = (Registry) first;
                EventSink eventSink = (EventSink) second;
                Map map = (Map) p0;
                return new DelegatingCompositeMap(registry, map, eventSink);
            }
            case 19: {
                List list = (List) first;
                SizeLayoutMeasurePolicy policy = (SizeLayoutMeasurePolicy) second;
                PlacementScope placer = (PlacementScope) p0;
                // measureAll gives pairs of a placeable and an optional offset supplier, or null,
                // in which case nothing is placed.
                ArrayList list1 = Items.measureAll(list, policy.owner);
                if (list1 != null) {
                    int size = list1.size();
                    for (; i < size; i++) {
                        Pair callback = (Pair) list1.get(i);
                        MeasuredPlaceable measurable = (MeasuredPlaceable) callback.getFirst();
                        // A pair without a supplier is placed at packed position 0.
                        long position = 0;
                        Function0 loadable = (Function0) callback.getSecond();
                        if (loadable != null) {
                            PackedOffset offset = (PackedOffset) loadable.invoke();
                            position = offset.packedValue;
                        }
                        PlacementScope.place(placer, measurable, position);
                    }
                }
                return unit;
            }
            case 20:
                ((ItemCollector) first).items.add(new PendingEntry(p0, (ItemEntry) second));
                return unit;
            case 21: {
                SessionHolder holder = (SessionHolder) first;
                Pair callback = (Pair) second;
                Timestamp candidate = (Timestamp) p0;
                com.amazon.audiohome.core.TelemetryNowPlayingDrawn telemetry = holder.getClient();
                // A null pair lowers both strings as null; the timestamp's millis go through as a
                // long.
                String firstString = callback != null ? (String) callback.getFirst() : null;
                String secondString = callback != null ? (String) callback.getSecond() : null;
                long candidateKind = candidate.millis;
                Cleaner2 cleaner = telemetry.cleaner;
                AtomicLong counter = telemetry.refCount;
                // Same counter guard as kind 10, around the on_shown call.
                while (true) {
                    long current = counter.get();
                    if (current == 0) {
                        Assert.error(com.amazon.audiohome.core.TelemetryNowPlayingDrawn.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    if (current == Long.MAX_VALUE) {
                        Assert.error(com.amazon.audiohome.core.TelemetryNowPlayingDrawn.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (counter.compareAndSet(current, current + 1)) {
                        RustBuffer.ByValue value;
                        try {
                            long handle = telemetry.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetrynowplayingdrawn_on_shown(
                                    handle,
                                    stringConverter.lower(firstString),
                                    stringConverter.lower(secondString),
                                    candidateKind,
                                    status);
                            com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                        } finally {
                            if (counter.decrementAndGet() == 0 && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        return (OperationalEvent) com.amazon.audiohome.core.NullableItemConverter.INSTANCE.lift(value);
                    }
                }
            }
            case 22: {
                NpUiState uiState = (NpUiState) first;
                IntStateRef value = (IntStateRef) second;
                LayerScope sink = (LayerScope) p0;
                sink.getClass();
                // When dimmed, alpha is capped at 0.55: a state value of 0.8 gives 0.55 and 0.3
                // stays 0.3; otherwise the value is used as it is.
                sink.setAlpha(uiState.dim ? Math.min(0.55f, ((Number) value.getValue()).floatValue())
                        : ((Number) value.getValue()).floatValue());
                return unit;
            }
            case 23: {
                ArrayList list = (ArrayList) first;
                ArrayList list1 = (ArrayList) second;
                com.amazon.audiohome.core.SessionSelector receiver = (com.amazon.audiohome.core.SessionSelector) p0;
                receiver.getClass();
                AtomicLong counter = receiver.refCount;
                Cleaner2 cleaner = receiver.cleaner;
                // Each track is sent through update in its own guarded call, then set_active is
                // called once with list1; a refusal at any point returns null and skips the rest.
                int size = list.size();
                while (i < size) {
                    Object element = list.get(i);
                    i++;
                    Track2 track = (Track2) element;
                    track.getClass();
                    while (true) {
                        long current = counter.get();
                        if (current == 0) {
                            Assert.error(com.amazon.audiohome.core.SessionSelector.class.getSimpleName().concat(" object has already been destroyed"));
                            return null;
                        }
                        if (current == Long.MAX_VALUE) {
                            Assert.error(com.amazon.audiohome.core.SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                            return null;
                        }
                        if (counter.compareAndSet(current, current + 1)) {
                            try {
                                long handle = receiver.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_update(
                                        handle,
                                        com.amazon.audiohome.core.TrackConverter2.INSTANCE.lower(track),
                                        status);
                                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                            } finally {
                                if (counter.decrementAndGet() == 0 && cleaner != null) {
                                    cleaner.clean();
                                }
                            }
                            // break leaves only the retry loop and moves on to the next track.
                            break;
                        }
                    }
                }
                while (true) {
                    long current = counter.get();
                    if (current == 0) {
                        Assert.error(com.amazon.audiohome.core.SessionSelector.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    if (current == Long.MAX_VALUE) {
                        Assert.error(com.amazon.audiohome.core.SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (counter.compareAndSet(current, current + 1)) {
                        try {
                            long handle = receiver.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_set_active(
                                    handle,
                                    com.amazon.audiohome.core.FfiConverterStringList.INSTANCE.lower(list1),
                                    status);
                            com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                        } finally {
                            if (counter.decrementAndGet() == 0 && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        return unit;
                    }
                }
            }
            case 24: {
                RequestContext context = (RequestContext) first;
                MutableValue state = (MutableValue) second;
                Gate gate = (Gate) p0;
                gate.getClass();
                // Refresh only when the gate is locked and the state is true; setting the state to
                // false first makes a repeat call with the same gate do nothing.
                if (gate.locked && (Boolean) state.getValue()) {
                    state.setValue(Boolean.FALSE);
                    context.refresh();
                }
                return unit;
            }
            case 25: {
                IntStateRef firstValue = (IntStateRef) first;
                IntStateRef secondValue = (IntStateRef) second;
                LayerScope sink = (LayerScope) p0;
                sink.getClass();
                float floatValue = ((Number) firstValue.getValue()).floatValue();
                // Alpha is the product of the two values: 0.5 and 0.6 give 0.3.
                sink.setAlpha(((Number) secondValue.getValue()).floatValue() * floatValue);
                return unit;
            }
            case 26: {
                String firstString = (String) first;
                PageRequest request = (PageRequest) second;
                AuthCredentials credentials = (AuthCredentials) p0;
                credentials.getClass();
                request.getClass();
                com.amazon.audiohome.core.LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib uniffiLib = UniffiLib.INSTANCE;
                RustBuffer.ByValue value = tripleConverter.lower(credentials);
                // UTF-8 encoding with REPORT makes malformed input throw instead of being
                // replaced; the encoded byte count sizes a new RustBuffer that receives the bytes.
                ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, firstString);
                com.amazon.audiohome.core.RustBufferAllocator allocator = RustBuffer.Companion;
                long length = buffer.limit();
                allocator.getClass();
                RustBuffer.ByValue value1 = com.amazon.audiohome.core.RustBufferAllocator.allocRustBuffer(length);
                ByteBuffer buffer1 = value1.asByteBuffer();
                buffer1.getClass();
                buffer1.put(buffer);
                RustBuffer.ByValue value2 = uniffiLib.uniffi_music_and_more_core_fn_func_nps_view_config_request(
                        value,
                        value1,
                        request.cloneHandle(),
                        status);
                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                return (HttpRequest) metadataConverter.liftChecked(value2);
            }
            case 27: {
                PageLink link = (PageLink) first;
                String secondString = (String) second;
                AuthCredentials credentials = (AuthCredentials) p0;
                credentials.getClass();
                com.amazon.audiohome.core.LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib uniffiLib = UniffiLib.INSTANCE;
                RustBuffer.ByValue value = com.amazon.audiohome.core.StringPairConverter2.INSTANCE.lower(link);
                RustBuffer.ByValue value1 = tripleConverter.lower(credentials);
                ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, secondString);
                com.amazon.audiohome.core.RustBufferAllocator allocator = RustBuffer.Companion;
                long length = buffer.limit();
                allocator.getClass();
                RustBuffer.ByValue value2 = com.amazon.audiohome.core.RustBufferAllocator.allocRustBuffer(length);
                // Kind 27 lowers the string the same way as kind 26, but copies it with the
                // helper.
                UniffiHelpers.copyBufferInto(value2, buffer);
                RustBuffer.ByValue value3 = uniffiLib.uniffi_music_and_more_core_fn_func_media_list_config_request(
                        value,
                        value1,
                        value2,
                        status);
                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                return (HttpRequest) metadataConverter.liftChecked(value3);
            }
            case 28: {
                SaveTarget section = (SaveTarget) first;
                NowPlayingViewModel viewModel = (NowPlayingViewModel) second;
                AuthCredentials credentials = (AuthCredentials) p0;
                viewModel.appScope.getClass();
                // The current locale tag is the string argument of the save request.
                String firstString = DcpHttpClient.Companion.currentLocaleTag();
                section.getClass();
                credentials.getClass();
                com.amazon.audiohome.core.LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib uniffiLib = UniffiLib.INSTANCE;
                RustBuffer.ByValue value = com.amazon.audiohome.core.LabelPairConverter.INSTANCE.lower(section);
                RustBuffer.ByValue value1 = tripleConverter.lower(credentials);
                ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, firstString);
                com.amazon.audiohome.core.RustBufferAllocator allocator = RustBuffer.Companion;
                long length = buffer.limit();
                allocator.getClass();
                RustBuffer.ByValue value2 = com.amazon.audiohome.core.RustBufferAllocator.allocRustBuffer(length);
                UniffiHelpers.copyBufferInto(value2, buffer);
                RustBuffer.ByValue value3 = uniffiLib.uniffi_music_and_more_core_fn_func_save_request(
                        value,
                        value1,
                        value2,
                        status);
                com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                return (HttpRequest) metadataConverter.liftChecked(value3);
            }
            default: {
                FixedSizeLayoutModifier modifier = (FixedSizeLayoutModifier) first;
                MeasuredPlaceable measured = (MeasuredPlaceable) second;
                PlacementScope placer = (PlacementScope) p0;
                // Both offsets are turned into pixels by the placer before the measured content is
                // placed.
                placer.placeAt(measured, placer.toPixels(modifier.offsetX), placer.toPixels(modifier.offsetY), 0.0f);
                return unit;
            }
        }
    }
}
