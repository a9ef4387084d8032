/*
 * Runs one of 24 unrelated actions, chosen by an opcode, as a no-argument function whose invoke
 * returns Unit, null or a computed value. Each constructor only stores its three arguments in the
 * primary, target and secondary fields, each in its own order. invoke then casts those fields to
 * the types its opcode's branch expects, so callers must pair every opcode with matching
 * arguments. Several branches call the Rust core through UniFFI: they lower the arguments into
 * buffers, check the call status, then lift the result and dispatch any non-null event.
 */
package unnamed;

import kotlin.ranges.IntRange;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.DetailedRecordConverter;
import com.amazon.audiohome.core.FourStringRecordConverter;
import com.amazon.audiohome.core.ItemListConverter3;
import com.amazon.audiohome.core.MetadataConverter;
import com.amazon.audiohome.core.NullableItemConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TelemetryBrowserRender;
import com.amazon.audiohome.core.TelemetryVisualUpload;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.minerva.client.api.AmazonMinerva;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implementing Function0 lets an instance be passed wherever a no-argument Kotlin lambda is
 * expected, and the opcode fixes which branch runs for the instance's whole life.
 */
public final class ActionRunner implements Function0 {
    /**
     * Values 0 to 22 have their own case, and any other value runs the default branch.
     */
    public final int opcode;
    public final Object primary;
    public final Object target;
    public final Object secondary;

    /**
     * The context goes into primary, which suits branches that read primary as a Context, such as
     * opcodes 0, 7 and 20.
     */
    public ActionRunner(Context context, Object first, Object second, int opcode) {
        this.opcode = opcode;
        this.primary = context;
        this.target = first;
        this.secondary = second;
    }

    /**
     * first goes into target, second into primary and third into secondary.
     */
    public ActionRunner(Object first, Object second, Object third, int opcode) {
        this.opcode = opcode;
        this.target = first;
        this.primary = second;
        this.secondary = third;
    }

    /**
     * The mapping matches the object constructor, but the typed parameter places the string in
     * secondary, which opcodes 0, 5, 12, 19 and the default branch read as a String.
     */
    public ActionRunner(Object first, String text, Object second, int opcode) {
        this.opcode = opcode;
        this.target = first;
        this.secondary = text;
        this.primary = second;
    }

    @Override
    public final Object invoke() {
        // Each branch casts the three fields to its own types, so a mismatched opcode and argument
        // set fails with ClassCastException at the cast.
        switch (this.opcode) {
            case 0:
                AudioHomeUiUtils.showInAppToast((TimerSource) this.target, (Context) this.primary, (String) this.secondary);
                return Unit.INSTANCE;
            case 1:
                PushTarget pushTarget = (PushTarget) this.target;
                CounterHolder holder = (CounterHolder) this.primary;
                Counter counter = (Counter) this.secondary;
                // The push runs before the counter is adjusted, so the decrement always follows
                // it.
                pushTarget.push();
                AtomicInteger atomicInteger = holder.counter;
                int want = counter.value;
                while (true) {
                    int current = atomicInteger.get();
                    // bits 27..30 hold the slot the counter belongs to
                    int idx = (current >>> 27) & 15;
                    // The counter is decremented only when its slot matches want. For example,
                    // current = (3 << 27) | 5 with want 3 becomes (3 << 27) | 4, while want 2
                    // keeps the value unchanged and still ends the loop.
                    int updated = idx == want ? current - 1 : current;
                    // The loop retries after a concurrent change, so the decrement is never lost
                    // or applied against a stale slot.
                    if (atomicInteger.compareAndSet(current, updated)) {
                        return Unit.INSTANCE;
                    }
                }
            case 2:
                FocusModifierNode focusModifierNode = (FocusModifierNode) this.target;
                Codec codec = (Codec) this.primary;
                DispatchTask6 probe = (DispatchTask6) this.secondary;
                // When no bounds are computed, the branch returns null without touching the
                // requester.
                FloatRect bounds = FocusModifierNode.calculateOffset(focusModifierNode, codec, probe);
                Object offsetBounds = null;
                if (bounds != null) {
                    RequesterHandle dispatcher = focusModifierNode.focusRequester;
                    // A layout offset of -1 marks a requester whose parents are not placed yet,
                    // and this is reported before the offset is used.
                    if (dispatcher.layoutOffset == -1L) {
                        Assert.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flips the sign bit of both packed 32-bit halves
                    offsetBounds = bounds.translate(dispatcher.computeOffset(bounds, dispatcher.viewportSize(), 0L) ^ 0x8000000080000000L);
                }
                return offsetBounds;
            case 3:
                FileCache fileCache = (FileCache) this.target;
                HomePage homePage = (HomePage) this.primary;
                RowHolder resultHolder = (RowHolder) this.secondary;
                // A badge click on a home row (as SuspendActionRunner 14 reports Now Playing's).
                ((Scope) fileCache.source).dispatchListener(CoreBindingsKt.biItemBadgeClick(FileCache.fetchBiPage(homePage), CoreBindingsKt.biRow(resultHolder.row)));
                return Unit.INSTANCE;
            case 4:
                FileCache fileCache2 = (FileCache) this.target;
                HomePage homePage2 = (HomePage) this.primary;
                ((ContentIndex) fileCache2.cache).write(FileCache.fetchBiPage(homePage2), (List) this.secondary);
                return Unit.INSTANCE;
            case 5:
                LazyServiceHolder lazyServiceHolder = (LazyServiceHolder) this.target;
                String str = (String) this.secondary;
                ArrayList arrayList = (ArrayList) this.primary;
                // The native service may be destroyed concurrently, so a call count guards it for
                // the length of the native call.
                TelemetryBrowserRender telemetryBrowserRender = lazyServiceHolder.getService();
                Cleaner2 cleaner = telemetryBrowserRender.cleaner;
                AtomicLong atomicLong = telemetryBrowserRender.refCount;
                while (true) {
                    long count = atomicLong.get();
                    // A count of zero means the object was already destroyed, so the failure is
                    // reported and null is returned without calling native code.
                    if (count == 0) {
                        Assert.fail(TelemetryBrowserRender.class.getSimpleName() + " object has already been destroyed");
                        return null;
                    }
                    // The counter is never incremented past Long.MAX_VALUE, so it cannot wrap.
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(TelemetryBrowserRender.class.getSimpleName() + " call counter would overflow");
                        return null;
                    }
                    // The loop retries until the increment lands on an unchanged count.
                    if (atomicLong.compareAndSet(count, count + 1)) {
                        break;
                    }
                }
                RustBuffer.ByValue pageSlots;
                try {
                    long pointer = telemetryBrowserRender.cloneHandle();
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    // Malformed input is reported rather than replaced, so a string with unpaired
                    // surrogates raises CharacterCodingException instead of sending altered bytes.
                    CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encoded;
                    try {
                        encoded = encoder.encode(CharBuffer.wrap(str));
                    } catch (CharacterCodingException e) {
                        throw sneakyThrow(e);
                    }
                    // The native buffer is allocated at exactly the encoded byte length before the
                    // bytes are copied into it.
                    RustBuffer.ByValue rustBuffer = RustBufferAllocator.allocRustBuffer(encoded.limit());
                    ByteBuffer rustByteBuffer = rustBuffer.asByteBuffer();
                    rustByteBuffer.put(encoded);
                    pageSlots = lib.uniffi_music_and_more_core_fn_method_telemetrybrowserender_page_slots(pointer, rustBuffer, ItemListConverter3.INSTANCE.lower(arrayList), uniffiRustCallStatus);
                    // The error handler raises when the native call reported an error, before the
                    // returned buffer is used.
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                } finally {
                    // The decrement also runs when encoding or the call throws, and a count that
                    // reaches zero lets the cleaner release the native object.
                    if (atomicLong.decrementAndGet() == 0 && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // Lifting happens after the count is released, and only a non-null event is
                // dispatched to the config scope.
                OperationalEvent operationalEvent = (OperationalEvent) NullableItemConverter.INSTANCE.lift(pageSlots);
                if (operationalEvent != null) {
                    lazyServiceHolder.config.dispatchResult(operationalEvent);
                }
                return Unit.INSTANCE;
            case 6:
                FocusNavigator focusNavigator = (FocusNavigator) this.target;
                TextStyleFactory textStyleFactory = (TextStyleFactory) this.primary;
                RailMarkState stateCopy = (RailMarkState) this.secondary;
                // The style and search flag are recorded before the focused type is chosen.
                focusNavigator.lastStyle = textStyleFactory;
                focusNavigator.searchFocused = stateCopy.searchActive;
                // While search is active, the focused type is the fixed "rail:search" instead of
                // the page's tab.
                focusNavigator.focusedTypeId = stateCopy.searchActive ? "rail:search" : stateCopy.element.tab;
                return Unit.INSTANCE;
            case 7:
                return new ListState((Context) this.primary, (SurfaceController) this.target, (kotlinx.coroutines.CoroutineScope) this.secondary);
            case 8:
                PendingDispatcher pendingDispatcher = (PendingDispatcher) this.target;
                ScrollResult scrollResult = (ScrollResult) this.primary;
                LayoutLimits layoutLimits = (LayoutLimits) this.secondary;
                // Pending bring-into-view requests are drained from the end of the list, and each
                // one is resumed once its bounds are applied.
                RequestGroup requestGroup = pendingDispatcher.requestGroup;
                while (requestGroup.requests.size != 0) {
                    ObjectArrayList requests = requestGroup.requests;
                    if (requests.size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    FloatRect requestBounds = (FloatRect) ((PendingRequest) requests.elements[requests.size - 1]).source.invoke();
                    // A request whose bounds source returns null counts as satisfied and is
                    // resumed. The first request that cannot be applied stops the loop and stays
                    // queued, together with the requests before it.
                    if (!(requestBounds == null ? true : PendingDispatcher.tryApply(pendingDispatcher, requestBounds, 0L, 0L, 3))) {
                        break;
                    }
                    ObjectArrayList remaining = requestGroup.requests;
                    ((PendingRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(Unit.INSTANCE);
                }
                // A pending focus request is retried after the queue and cleared only when its
                // bounds apply, so null bounds leave it pending.
                if (pendingDispatcher.pendingFocus) {
                    FloatRect focusedBounds = (FloatRect) pendingDispatcher.focusedBounds.get();
                    if (focusedBounds != null) {
                        if (PendingDispatcher.tryApply(pendingDispatcher, focusedBounds, 0L, 0L, 3)) {
                            pendingDispatcher.pendingFocus = false;
                        }
                    }
                }
                // The scroll offset is computed last, after every applicable request has been
                // consumed.
                scrollResult.offset = pendingDispatcher.computeScroll(layoutLimits, 0L);
                return Unit.INSTANCE;
            case 9:
                IntStateRef stateHolder = (IntStateRef) this.target;
                Rail rail = (Rail) this.primary;
                RailRange range = (RailRange) this.secondary;
                // A window of the currently visible rail items is built, then wrapped together
                // with the rail, the snapshot and the range.
                RailSnapshot railSnapshot = (RailSnapshot) stateHolder.getValue();
                IntRange indexRange = (IntRange) ((IntStateRef) rail.layout.visibleRange).getValue();
                ItemBuffer window = new ItemBuffer();
                ItemBuffer itemBuffer = railSnapshot.items;
                int first = indexRange.getFirst();
                if (first < 0) {
                    Assert.illegalState("negative nearestRange.first");
                }
                // The visible range is clamped to the snapshot's item count. For example, a range
                // of 2..10 over 6 items gives last 5, which yields four slots, 2 through 5.
                int last = Math.min(indexRange.getLast(), itemBuffer.count - 1);
                if (last < first) {
                    // An empty or inverted range yields an empty window with the shared default
                    // map and no values.
                    MutableObjectIntMap emptySlots = ContainerDefaults.DEFAULT;
                    window.content = emptySlots;
                    window.values = new Object[0];
                    window.count = 0;
                } else {
                    int length = (last - first) + 1;
                    window.values = new Object[length];
                    // count holds the window's first absolute index, so item i is stored at
                    // values[i - count]. With first 2, item 5 lands at values[3].
                    window.count = first;
                    MutableObjectIntMap slots = new MutableObjectIntMap(length);
                    ObjectArrayList chunks = (ObjectArrayList) itemBuffer.content;
                    if (first < 0 || first >= itemBuffer.count) {
                        Assert.indexOutOfBounds("Index " + first + ", size " + itemBuffer.count);
                    }
                    if (last < 0 || last >= itemBuffer.count) {
                        Assert.indexOutOfBounds("Index " + last + ", size " + itemBuffer.count);
                    }
                    if (last < first) {
                        Assert.illegalArgument("toIndex (" + last + ") should be not smaller than fromIndex (" + first + ")");
                    }
                    // The walk starts at the chunk containing first and moves forward while the
                    // next chunk starts at or before last.
                    int chunkIndex = Chunk.indexOf(first, chunks);
                    int chunkStart = ((Chunk) chunks.elements[chunkIndex]).start;
                    while (chunkStart <= last) {
                        Chunk chunk = (Chunk) chunks.elements[chunkIndex];
                        Function1 factory = (Function1) chunk.owner.value;
                        int start = chunk.start;
                        int index = Math.max(first, start);
                        // Each chunk is clipped to the window. For example, a chunk starting at 4
                        // with size 4 covers 4..7, and with first 2 and last 5 it yields indices 4
                        // and 5.
                        int end = Math.min(last, (start + chunk.size) - 1);
                        if (index <= end) {
                            while (true) {
                                // The factory takes a chunk-local index, and a missing factory or
                                // a null item becomes a placeholder that carries the absolute
                                // index.
                                Object item = factory != null ? factory.invoke(index - start) : null;
                                if (item == null) {
                                    item = new PlaceholderItem(index);
                                }
                                // The slot map records each item's absolute index, so equal items
                                // keep the last index written.
                                slots.set(item, index);
                                ((Object[]) window.values)[index - window.count] = item;
                                if (index == end) {
                                    break;
                                }
                                index++;
                            }
                        }
                        chunkStart += chunk.size;
                        chunkIndex++;
                    }
                    window.content = slots;
                }
                return new RailResult(rail, railSnapshot, range, window);
            case 10:
                Function2 loaderCallback = (Function2) this.target;
                ValueHolder valueHolder = (ValueHolder) this.primary;
                FloatAdjuster floatAdjuster = (FloatAdjuster) this.secondary;
                LoaderHolder loaderHolder = (LoaderHolder) valueHolder.value;
                MutableScatterMap loaders = loaderHolder.loaders;
                // The loader map is created on first use and stored back on the holder.
                if (loaders == null) {
                    long[] emptyGroup = EmptyArrays.EMPTY_LONGS;
                    loaders = new MutableScatterMap();
                    loaderHolder.loaders = loaders;
                }
                Object existing = loaders.get(floatAdjuster);
                // An entry is fetched or created per adjuster, so repeated calls with the same
                // adjuster reuse one entry.
                if (existing == null) {
                    existing = new LoaderEntry(loaderHolder);
                    loaders.set(floatAdjuster, existing);
                }
                LoaderEntry loaderEntry = (LoaderEntry) existing;
                // The entry is marked inactive before the callback receives it together with the
                // adjuster.
                loaderEntry.active = false;
                loaderCallback.invoke(loaderEntry, floatAdjuster);
                return Unit.INSTANCE;
            case 11:
                MainActivity mainActivity = (MainActivity) this.target;
                LaunchEvent launchEvent = (LaunchEvent) this.primary;
                Bundle bundle = (Bundle) this.secondary;
                ServiceHost mainScreenCoordinator = mainActivity.screens;
                HomeViewModel library = mainScreenCoordinator.getLibrary();
                // A non-null bundle means state is being restored, and home is shown only when
                // there is no overlay and nothing is showing.
                if (bundle != null) {
                    if (((ShellUiState) library.overlayState.getValue()).overlay == null && !library.isShowingContent()) {
                        library.showHome(null);
                    }
                } else if (launchEvent == null || !library.handleLaunch(launchEvent)) {
                    library.showHome(null);
                }
                return Unit.INSTANCE;
            case 12:
                ((AppOpenReporter) this.target).reportAppOpen((String) this.secondary, (UsageTimer) this.primary);
                return Unit.INSTANCE;
            case 13:
                HttpRequest fetchRequest = (HttpRequest) this.target;
                HttpResponse fetchResult = (HttpResponse) this.primary;
                Scope fetchScope = (Scope) this.secondary;
                long elapsed = fetchResult.timestamp;
                String detail = fetchResult.message;
                // An empty message is passed to the native call as null, so an empty detail and an
                // absent one are treated alike.
                if (detail.length() == 0) {
                    detail = null;
                }
                UniffiRustCallStatus fetchStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue fetchMetric = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_request_react_fetch_metric(MetadataConverter.INSTANCE.lower(fetchRequest), elapsed, StringConverter3.INSTANCE.lower(detail), fetchStatus);
                // The status is checked before the optional event is lifted, and only a non-null
                // event is dispatched.
                CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, fetchStatus);
                OperationalEvent fetchEvent = (OperationalEvent) NullableItemConverter.INSTANCE.lift(fetchMetric);
                if (fetchEvent != null) {
                    fetchScope.dispatchResult(fetchEvent);
                }
                return Unit.INSTANCE;
            case 14:
                Function1 paramsBlock = (Function1) this.target;
                LayerOutlineState codec2 = (LayerOutlineState) this.primary;
                ChangeFlag changeFlag = (ChangeFlag) this.secondary;
                // The block mutates the shared default params in place, and the resolved outline
                // is stored back on them as result.
                LayerShapeParams params = LayerOutlineState.defaults;
                paramsBlock.invoke(params);
                // The last recorded type, clip mode and snapshot are compared with the new ones to
                // decide whether anything changed.
                boolean sameType = Objects.equals(codec2.lastType, params.type);
                boolean modeChanged = codec2.lastMode != params.clipped;
                Outline resolved = params.result = params.type.createOutline(params.size, params.layoutDirection, params.density);
                boolean sameFilter = Objects.equals(codec2.lastFilter, resolved.getSnapshot());
                // The change flag reflects only the snapshot comparison, not the type or the mode.
                changeFlag.changed = !sameFilter;
                if (!sameType || modeChanged || !sameFilter) {
                    codec2.lastType = params.type;
                    codec2.lastMode = params.clipped;
                    Outline current = params.result;
                    // When there is no snapshot, this one empty rect becomes both lastFilter and
                    // lastValue.
                    FloatRect empty = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
                    FloatRect filter = current != null ? current.getSnapshot() : null;
                    // A missing snapshot is stored as an empty rect, never as null.
                    codec2.lastFilter = filter != null ? filter : empty;
                    Outline rounded = params.result;
                    if (rounded != null) {
                        FloatRect snapshotBounds = rounded.getSnapshot();
                        if (snapshotBounds != null) {
                            // lastValue is the snapshot rounded to whole-number edges, or
                            // an empty rect when there is none.
                            empty = new FloatRect(Math.round(snapshotBounds.left), Math.round(snapshotBounds.top), Math.round(snapshotBounds.right), Math.round(snapshotBounds.bottom));
                        }
                    }
                    codec2.lastValue = empty;
                    // The renderer is never invalidated on the first run. After that, a mode
                    // change, or a type change while clipped, invalidates it.
                    if (codec2.initialized) {
                        if (modeChanged || (codec2.lastMode && !sameType)) {
                            codec2.renderer.invalidate();
                        }
                    }
                }
                // initialized is set after every run, whether or not anything changed.
                codec2.initialized = true;
                return Unit.INSTANCE;
            case 15:
                ((EffectRunner) this.target).impressions.onItemVisible(EffectRunner.PAGE, (RowItem) this.primary, (IntRange) this.secondary);
                return Unit.INSTANCE;
            case 16:
                TileGroup tileGroup = (TileGroup) this.target;
                NowPlaying nowPlaying = (NowPlaying) this.primary;
                EffectRunner presenter = (EffectRunner) this.secondary;
                List list = tileGroup.items;
                Row tileKey = tileGroup.tile;
                // An empty tile list reports nothing and leaves the last audio id and tile
                // untouched.
                if (!list.isEmpty()) {
                    String audioItemId = nowPlaying != null ? nowPlaying.audioItemId : null;
                    // Only a change in the now-playing audio id or in the tile goes further, so
                    // repeating the same pair does nothing.
                    if (!Objects.equals(audioItemId, presenter.lastAudioId) || !tileKey.equals(presenter.lastTile)) {
                        presenter.lastAudioId = nowPlaying != null ? nowPlaying.audioItemId : null;
                        presenter.lastTile = tileKey;
                        BiRow biRowEvent = CoreBindingsKt.biRow(tileKey);
                        BiPage biPage = EffectRunner.PAGE;
                        NowPlayingBiEvent biEvent = NowPlayingBiEvent.of(nowPlaying);
                        // The seen set keys on the track id and row id joined by a bar, so each
                        // pair is reported at most once, even when the audio or tile changes back
                        // and forth.
                        if (presenter.seen.add(biEvent.trackId + "|" + biRowEvent.rowId)) {
                            Scope scope2 = presenter.scope;
                            String rowId = biRowEvent.rowId;
                            String railId = tileGroup.railId;
                            String rowType = biRowEvent.rowType;
                            int size = list.size();
                            String rowName = biRowEvent.rowName;
                            UniffiRustCallStatus uniffiRustCallStatus3 = new UniffiRustCallStatus();
                            // The carousel appearance is reported with the track event, row id,
                            // rail id, row type, item count and row name, then the lifted event is
                            // dispatched.
                            RustBuffer.ByValue carouselAppear = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_now_playing_carousel_appear(FourStringRecordConverter.INSTANCE.lower(biEvent), StringConverter2.INSTANCE.lowerString(rowId), StringConverter2.INSTANCE.lowerString(railId), StringConverter3.INSTANCE.lower(rowType), size, StringConverter2.INSTANCE.lowerString(rowName), uniffiRustCallStatus3);
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus3);
                            scope2.dispatchListener((BiEvent) DetailedRecordConverter.INSTANCE.lift(carouselAppear));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 17:
                ScrollAnchor scrollAnchor = (ScrollAnchor) this.target;
                ItemWindow itemWindow = (ItemWindow) this.primary;
                PagedProgress progress = (PagedProgress) this.secondary;
                // When an anchor is given, the window first advances by the distance from its
                // current offset to the anchor's position.
                if (scrollAnchor != null) {
                    itemWindow.advance(itemWindow.positionOf(scrollAnchor) - itemWindow.offset);
                }
                List visibleItems = WindowReader.read(itemWindow, null, itemWindow.offset, null);
                PagedItem lastVisible = (PagedItem) CollectionsKt.lastOrNull(visibleItems);
                Integer page;
                if (lastVisible != null) {
                    page = lastVisible.page;
                } else {
                    page = null;
                }
                // The progress is asked for the items after the page of the last visible item, or
                // with null when nothing is visible.
                List nextItems = progress.itemsFrom(page);
                // When a page is known, the first following item is replaced by one that keeps its
                // index, has a null middle field and carries the known page.
                if (page != null && !nextItems.isEmpty()) {
                    PagedItem firstNext = (PagedItem) CollectionsKt.first(nextItems);
                    // everything after the first item
                    int restSize = nextItems.size() - 1;
                    List rest;
                    // Everything past the first item is copied. Three items give restSize 2, so
                    // indices 1 and 2 are copied, while two items take the single-last-element
                    // shortcut.
                    if (restSize <= 0) {
                        rest = CollectionsKt.emptyList();
                    } else if (restSize == 1) {
                        rest = CollectionsKt.listOf(CollectionsKt.last(nextItems));
                    } else {
                        ArrayList restList = new ArrayList<>(restSize);
                        // Random-access lists are copied by index, and other lists through a list
                        // iterator starting at position 1.
                        if (nextItems instanceof RandomAccess) {
                            int count = nextItems.size();
                            for (int n = 1; n < count; n++) {
                                restList.add(nextItems.get(n));
                            }
                        } else {
                            Iterator iterator = nextItems.listIterator(1);
                            while (iterator.hasNext()) {
                                restList.add(iterator.next());
                            }
                        }
                        rest = restList;
                    }
                    nextItems = CollectionsKt.plus((java.util.Collection) CollectionsKt.listOf(new PagedItem(firstNext.index, null, page)), (Iterable) rest);
                }
                // The result appends the following items after the visible ones and records
                // whether the progress has more.
                ArrayList combined = (ArrayList) CollectionsKt.plus((java.util.Collection) visibleItems, (Iterable) nextItems);
                boolean hasMore = progress.hasMore();
                return new ItemsResult(combined, hasMore);
            case 18:
                TileLaunchController tileLaunchController = (TileLaunchController) this.target;
                ValueHolder launchHolder = (ValueHolder) this.primary;
                Function1 onLaunched = (Function1) this.secondary;
                String str7 = (String) launchHolder.value;
                // The playback status is read from the last now-playing value before the launch is
                // posted.
                NowPlaying nowPlaying2 = (NowPlaying) tileLaunchController.appStore.lastItem.getValue();
                PlaybackStatus playbackStatus = nowPlaying2 != null ? nowPlaying2.status : null;
                // The elapsed-realtime timestamp taken here travels with the launch step.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                tileLaunchController.playerConfig.post(new LaunchStep(tileLaunchController, str7, playbackStatus, elapsedRealtime));
                // The optional callback runs after the step is posted, with the holder's value.
                if (onLaunched != null) {
                    onLaunched.invoke(launchHolder.value);
                }
                return Unit.INSTANCE;
            case 19:
                FocusNavigator focusNavigator2 = (FocusNavigator) this.target;
                String key = (String) this.secondary;
                Map map = (HashMap) this.primary;
                // A null navigator does nothing, and a null key clears the current item.
                if (focusNavigator2 != null) {
                    FocusItem focusItem = null;
                    if (key != null) {
                        // Items are cached per key in the map, so focusing the same key again
                        // reuses one FocusItem.
                        Object found = map.get(key);
                        if (found == null) {
                            found = new FocusItem(key);
                            map.put(key, found);
                        }
                        focusItem = (FocusItem) found;
                    }
                    focusNavigator2.currentItem = focusItem;
                }
                return Unit.INSTANCE;
            case 20:
                Context context = (Context) this.primary;
                SearchEditText searchEditText = (SearchEditText) this.target;
                FocusListener focusListener = (FocusListener) this.secondary;
                // The soft keyboard is hidden for the field's window before focus loss is reported
                // and the focus is cleared.
                Object systemService = context.getSystemService("input_method");
                ((InputMethodManager) systemService).hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                focusListener.onFocusChanged(false);
                searchEditText.clearFocus();
                return Unit.INSTANCE;
            case 21:
                kotlin.Lazy stateProvider = (kotlin.Lazy) this.target;
                kotlin.Lazy stateProvider2 = (kotlin.Lazy) this.primary;
                kotlin.Lazy stateProvider3 = (kotlin.Lazy) this.secondary;
                Object lookup;
                try {
                    // The lookup probes for the telemetry client builder class, and any Throwable
                    // it raises, such as ClassNotFoundException, is kept as a failure rather than
                    // thrown.
                    lookup = Class.forName("com.amazon.minerva.client.api.AmazonMinervaClientBuilder");
                } catch (Throwable e) {
                    lookup = new kotlin.Result.Failure(e);
                }
                boolean missing = lookup instanceof kotlin.Result.Failure;
                if (missing) {
                    Log.w("AudioHome.Telemetry", "no com.amazon.minerva.client.api.AmazonMinervaClientBuilder on this device: no telemetry through it");
                }
                // The three lazy values are read only when the class exists. Otherwise a no-op
                // telemetry is returned after the warning.
                return !missing ? new MinervaTelemetry((AmazonMinerva) stateProvider.getValue(), (MinervaSchemas) stateProvider2.getValue(), (TaggedRecord) stateProvider3.getValue()) : new NoOpTelemetry();
            case 22:
                View view = (ComposeHostBase) this.target;
                AttachListener onAttachListener = (AttachListener) this.primary;
                HostCallback callGuard = (HostCallback) this.secondary;
                // Both the attach-state listener and the host callback registered for this view
                // are removed.
                view.removeOnAttachStateChangeListener(onAttachListener);
                ViewListenerRegistry.forView(view).listeners.remove(callGuard);
                return Unit.INSTANCE;
            default:
                CallbackSink callbackSink = (CallbackSink) this.target;
                String str9 = (String) this.secondary;
                String str10 = (String) this.primary;
                // pending is cleared first, so it stays null when the native start raises, returns
                // zero or resolution throws.
                callbackSink.pending = null;
                TelemetryVisualUpload telemetryVisualUpload = (TelemetryVisualUpload) callbackSink.lazyHandle.getValue();
                Cleaner2 cleaner2 = telemetryVisualUpload.cleaner;
                AtomicLong atomicLong2 = telemetryVisualUpload.refCount;
                // The guard matches opcode 5: the count must be non-zero and below Long.MAX_VALUE
                // before it is raised for the call.
                while (true) {
                    long calls = atomicLong2.get();
                    if (calls == 0) {
                        Assert.fail(TelemetryVisualUpload.class.getSimpleName() + " object has already been destroyed");
                        return null;
                    }
                    if (calls == Long.MAX_VALUE) {
                        Assert.fail(TelemetryVisualUpload.class.getSimpleName() + " call counter would overflow");
                        return null;
                    }
                    if (atomicLong2.compareAndSet(calls, calls + 1)) {
                        break;
                    }
                }
                byte visualStarted;
                try {
                    long pointer2 = telemetryVisualUpload.cloneHandle();
                    UniffiRustCallStatus uniffiRustCallStatus4 = new UniffiRustCallStatus();
                    visualStarted = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryvisualupl_start(pointer2, StringConverter2.INSTANCE.lowerString(str9), StringConverter2.INSTANCE.lowerString(str10), uniffiRustCallStatus4);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus4);
                } finally {
                    // The count is lowered even on failure, and reaching zero runs the cleaner.
                    if (atomicLong2.decrementAndGet() == 0 && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
                // A non-zero byte from the native start means a visual was started, and only then
                // is the first string resolved and paired with its result.
                if (visualStarted != 0) {
                    try {
                        callbackSink.pending = new Pair(str9, callbackSink.source.resolve(str9));
                    } catch (Exception e) {
                        callbackSink.errorSink.invoke(e);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
