/*
 * Bundles eleven coroutine bodies into one suspend-lambda class and picks one by label; several of
 * them call a native core through UniffiLib. invoke() uses create() to build a fresh instance with
 * the same target and argument (or, for labels 5 and 6, the coroutine scope as target), then runs
 * invokeSuspend(), which switches on label. The native bodies share one pattern: raise a handle's
 * atomic call counter, call the core with a fresh call status, check that status, release the
 * counter in finally, then lift the returned buffer. The largest body, label 0, turns a browse
 * view snapshot into rail states, a carousel header and a toolbar, and reuses prior rail states
 * where nothing changed.
 */
package unnamed;

import kotlin.Result;

import kotlin.ResultKt;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import android.graphics.Bitmap;

import com.amazon.audiohome.core.BrowseLoader;
import com.amazon.audiohome.core.RecordConverter3;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CarouselFeedConverter;
import com.amazon.audiohome.core.OptionalTrackInfoConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpUpNext;
import com.amazon.audiohome.core.FfiConverterStringList;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.NodeTreeConverter;
import com.amazon.audiohome.core.NpsLoadHandle;
import com.amazon.audiohome.core.RecordConverter2;
import com.amazon.audiohome.core.OptionalIdConverter;
import com.amazon.audiohome.core.ItemListConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.ItemListConverter3;
import com.amazon.audiohome.core.SessionStateConverter;
import com.amazon.audiohome.core.TripleStringConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * invoke() never runs this object's own body; it runs a copy made by create(). Each launch
 * therefore gets its own continuation, while the target and argument objects are shared by
 * reference between copies.
 */
public final class RustCallContinuation extends SuspendLambda implements Function2 {
    // Selects which of the bundled suspend bodies this instance runs.
    public final int label;
    /**
     * Second input of the selected body. Its runtime type depends on label, for example
     * DiffSession for 0, AuthCredentials for 1 and String for 2 and 4, and it is cast in both
     * create() and invokeSuspend().
     */
    public final Object argument;
    /**
     * Receiver of the body. It is not final because create() assigns the coroutine scope here for
     * labels 5 and 6, whose constructor leaves it null.
     */
    public Object target;

    /**
     * create() uses this constructor for labels 5 and 6 and then sets target itself.
     */
    public RustCallContinuation(Object argument, Continuation completion, int label) {
        super(/* arity= */ 2, /* completion= */ completion);
        this.label = label;
        this.argument = argument;
    }

    /**
     * create() uses this constructor for every other label, with the receiver object carried in
     * target.
     */
    public RustCallContinuation(Object target, Object argument, Continuation completion, int label) {
        super(/* arity= */ 2, /* completion= */ completion);
        this.label = label;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        // Each case builds a fresh copy through create() and runs it with Unit as the resumed
        // value. Labels 2, 5, 7, 9 and the default drop what invokeSuspend() returns and hand back
        // Unit. The others pass the body's result through, which may be a value or null.
        switch (label) {
            case 0:
                return ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
            case 1:
                return ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
            case 2:
                ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
            case 4:
                return ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
            case 5:
                ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
            case 7:
                ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
            case 9:
                ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                ((RustCallContinuation) create(completion, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        int label = this.label;
        Object argument = this.argument;
        // The casts check that target and argument still have the types each body expects, so a
        // mismatch throws ClassCastException here, before the body starts. Any label outside 0 to
        // 9 falls to the default and is rewritten as 10.
        switch (label) {
            case 0:
                return new RustCallContinuation((HomeScreenViewModel) this.target, (DiffSession) argument, completion, 0);
            case 1:
                return new RustCallContinuation((UpNextController) this.target, (AuthCredentials) argument, completion, 1);
            case 2:
                return new RustCallContinuation((HomeCache) this.target, (String) argument, completion, 2);
            case 3:
                return new RustCallContinuation((RecordData) this.target, (HttpResponse) argument, completion, 3);
            case 4:
                return new RustCallContinuation((LogoImageCache) this.target, (String) argument, completion, 4);
            // value is the CoroutineScope that invoke() passes in. Labels 5 and 6 need it as
            // target, so it is stored after construction.
            case 5: {
                RustCallContinuation continuation = new RustCallContinuation((LifecycleJobCanceller) argument, completion, 5);
                continuation.target = value;
                return continuation;
            }
            case 6: {
                RustCallContinuation continuation = new RustCallContinuation((ResumeBarFile) argument, completion, 6);
                continuation.target = value;
                return continuation;
            }
            case 7:
                return new RustCallContinuation((ArrayList) this.target, (SnapshotStateList) argument, completion, 7);
            case 8:
                return new RustCallContinuation((NpsLoadHandle) this.target, (RowStampCache) argument, completion, 8);
            case 9:
                return new RustCallContinuation((ShapeSelection) this.target, (HashMap) argument, completion, 9);
            default:
                return new RustCallContinuation((LifecycleHolder) this.target, (Lifecycle.State) argument, completion, 10);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int label = this.label;
        // Each case calls ResultKt.throwOnFailure(result) to rethrow a failure delivered to this
        // continuation before it does its main work. No case suspends, so each one returns its
        // final value directly.
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                HomeScreenViewModel viewModel = (HomeScreenViewModel) this.target;
                BrowseLoader loader = viewModel.coreBridge;
                Cleaner2 cleaner = loader.cleaner;
                AtomicLong callCounter = loader.callCounter;
                SessionStateConverter viewConverter = SessionStateConverter.INSTANCE;
                // Reference-counted call into the native core; the last release runs the cleaner.
                while (true) {
                    // A count of 0 means the object is destroyed and no call may start.
                    // Long.MAX_VALUE would overflow, so it leaves the loop for the failure after
                    // it. Any other count is raised by compare-and-set, which retries if another
                    // thread changed the count in between.
                    long count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(BrowseLoader.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        // After the assertion the body ends with null instead of a result.
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        break;
                    }
                    if (callCounter.compareAndSet(count, count + 1L)) {
                        CallErrorHandler errorHandler;
                        RustBuffer.ByValue viewBuffer;
                        try {
                            // cloneHandle() is called inside the try, so the counter is released
                            // in finally even if cloning or the native view call fails.
                            long handle = loader.cloneHandle();
                            errorHandler = CallErrorHandler.INSTANCE;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            viewBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_view(handle, status);
                            // checkCallStatus() inspects the status the native call filled in,
                            // using errorHandler. The same handler is reused for every later
                            // native call in this case.
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            // Only the caller that brings the count to 0 runs the cleaner. Because
                            // a count of 0 blocks further increments, the cleaner runs at most
                            // once per counter, and a null cleaner is skipped.
                            if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        // The view buffer is lifted after the counter is released, because lifting
                        // does not use the handle.
                        SessionState view = (SessionState) viewConverter.lift(viewBuffer);
                        DiffSession session = (DiffSession) this.argument;
                        // This one empty list stands for "no entries" in every section case below.
                        Iterable emptyList = CollectionsKt.emptyList();
                        LoadState loadState = view.loadState;
                        List sections = view.items;
                        // Groups each row's record by section name, in the order sections are
                        // first seen. Rows r1(A), r2(B), r3(A) give A -> [r1.record, r3.record]
                        // and B -> [r2.record]. This map becomes the payload's tilesBySection and
                        // later supplies the carousel's first tile.
                        LinkedHashMap tilesBySection = new LinkedHashMap<>();
                        List rows = view.tracks;
                        int rowCount = rows.size();
                        int rowIndex = 0;
                        while (rowIndex < rowCount) {
                            Object element = rows.get(rowIndex);
                            rowIndex++;
                            TrackEntry row = (TrackEntry) element;
                            String sectionId = row.name;
                            Object bucket = tilesBySection.get(sectionId);
                            if (bucket == null) {
                                ArrayList list = new ArrayList<>();
                                tilesBySection.put(sectionId, list);
                                bucket = list;
                            }
                            ((Collection) bucket).add(row.record);
                        }
                        boolean failed;
                        // Only FAILED counts as failure, and a failed load suppresses the rowless
                        // and skeleton entries built below.
                        if (loadState == LoadState.FAILED) {
                            failed = true;
                        } else {
                            failed = false;
                        }
                        // Same grouping as above, but it keeps whole TrackEntry objects, so a
                        // type-0 section can be expanded into its rows.
                        LinkedHashMap rowsBySection = new LinkedHashMap<>();
                        int groupCount = rows.size();
                        int groupIndex = 0;
                        while (groupIndex < groupCount) {
                            Object element = rows.get(groupIndex);
                            groupIndex++;
                            String sectionId = ((TrackEntry) element).name;
                            Object bucket = rowsBySection.get(sectionId);
                            if (bucket == null) {
                                ArrayList list = new ArrayList<>();
                                rowsBySection.put(sectionId, list);
                                bucket = list;
                            }
                            ((List) bucket).add(element);
                        }
                        ArrayList entries;
                        // With no sections, every row becomes a plain entry in row order.
                        // Otherwise the sections set the order, and a row appears only under a
                        // type-0 section of the same name.
                        if (sections.isEmpty()) {
                            int entryCapacity = CollectionsKt.collectionSizeOrDefault(rows, 10);
                            entries = new ArrayList<>(entryCapacity);
                            int size = rows.size();
                            int index = 0;
                            while (index < size) {
                                Object element = rows.get(index);
                                index++;
                                TrackEntry row = (TrackEntry) element;
                                String sectionId = row.name;
                                entries.add(new RailPassEntry(sectionId, row, false));
                            }
                        } else {
                            entries = new ArrayList<>();
                            int size = sections.size();
                            int index = 0;
                            while (index < size) {
                                Object element = sections.get(index);
                                index++;
                                TypedEntry section = (TypedEntry) element;
                                EntryType kind = section.type;
                                String sectionId = section.name;
                                // Section type by ordinal: 0 expands to that section's rows, and 2
                                // adds nothing. 1 adds one rowless entry and 3 adds one rowless
                                // skeleton entry, but only when the load has not failed and some
                                // row exists. Example: sections A(0) and B(1), with r1 in A and r2
                                // in C, give [A/r1, B/no row]. r2 is dropped because no type-0
                                // section is named C.
                                int ordinal = kind.ordinal();
                                Iterable sectionEntries;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                // Any other ordinal is treated as impossible, and
                                                // the body returns null after the assertion.
                                                Assert.unreachable();
                                                return null;
                                            }
                                            if (!failed && !rows.isEmpty()) {
                                                sectionEntries = CollectionsKt.listOf(new RailPassEntry(sectionId, null, true));
                                            } else {
                                                sectionEntries = emptyList;
                                            }
                                        } else {
                                            sectionEntries = emptyList;
                                        }
                                    } else if (!failed && !rows.isEmpty()) {
                                        String id = section.name;
                                        sectionEntries = CollectionsKt.listOf(new RailPassEntry(id, null, false));
                                    } else {
                                        sectionEntries = emptyList;
                                    }
                                } else {
                                    // A type-0 section with no grouped rows contributes nothing,
                                    // because the lookup falls back to the empty list.
                                    Iterable sectionRows = (List) rowsBySection.get(sectionId);
                                    if (sectionRows == null) {
                                        sectionRows = emptyList;
                                    }
                                    int mappedCapacity = CollectionsKt.collectionSizeOrDefault(sectionRows, 10);
                                    ArrayList mapped = new ArrayList<>(mappedCapacity);
                                    for (TrackEntry row : (Iterable<TrackEntry>) sectionRows) {
                                        String id = section.name;
                                        mapped.add(new RailPassEntry(id, row, false));
                                    }
                                    sectionEntries = mapped;
                                }
                                CollectionsKt.addAll(entries, sectionEntries);
                            }
                        }
                        boolean showSkeleton;
                        // The skeleton appears only for a load still in progress that has produced
                        // no rows yet; a failed load never shows it.
                        if (!failed && loadState == LoadState.LOADING && rows.isEmpty()) {
                            showSkeleton = true;
                        } else {
                            showSkeleton = false;
                        }
                        Integer skeletonCount;
                        if (showSkeleton) {
                            OptionalIdConverter skeletonConverter = OptionalIdConverter.INSTANCE;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            // The core derives the count from the lowered section list, and a null
                            // lift leaves skeletonCount null. This call reuses errorHandler but
                            // runs outside the counter, since it takes no handle.
                            RustBuffer.ByValue skeletonBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_skeleton_sections(ItemListConverter3.INSTANCE.lower(sections),
                                    status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                            IntText skeleton = (IntText) skeletonConverter.lift(skeletonBuffer);
                            if (skeleton != null) {
                                skeletonCount = skeleton.value;
                            } else {
                                skeletonCount = null;
                            }
                        } else {
                            skeletonCount = null;
                        }
                        RowsPayload payload = new RowsPayload(tilesBySection, entries, showSkeleton, failed, skeletonCount);
                        List timedRows = view.tracks;
                        // Collects (section name, millis) pairs for rows that carry a timestamp
                        // and skips the rest. toMap keeps the last pair for a repeated section, so
                        // A@100 followed by A@250 gives A -> 250.
                        ArrayList timestamps = new ArrayList<>();
                        int timedCount = timedRows.size();
                        int timedIndex = 0;
                        while (timedIndex < timedCount) {
                            Object element = timedRows.get(timedIndex);
                            timedIndex++;
                            TrackEntry row = (TrackEntry) element;
                            Timestamp timestamp = row.timestamp;
                            Pair pair;
                            if (timestamp != null) {
                                long value = timestamp.millis;
                                String sectionId = row.name;
                                Long boxed = value;
                                pair = new Pair(sectionId, boxed);
                            } else {
                                pair = null;
                            }
                            if (pair != null) {
                                timestamps.add(pair);
                            }
                        }
                        Map timestampsBySection = MapsKt.toMap(timestamps);
                        // session.source holds earlier rail states, looked up by the keys built
                        // below. A state found there can be returned unchanged, which keeps equal
                        // objects across passes.
                        LinkedHashMap previousRails = (LinkedHashMap) session.source;
                        // usedKeys is shared by all entries of this pass and is handed to
                        // distinctKey() with each row key.
                        HashSet usedKeys = new HashSet<>();
                        ArrayList payloadEntries = payload.entries;
                        int stateCapacity = CollectionsKt.collectionSizeOrDefault(payloadEntries, 10);
                        ArrayList railStates = new ArrayList<>(stateCapacity);
                        int entryCount = payloadEntries.size();
                        int entryIndex = 0;
                        while (entryIndex < entryCount) {
                            Object element = payloadEntries.get(entryIndex);
                            entryIndex++;
                            RailPassEntry entry = (RailPassEntry) element;
                            TrackEntry entryRow = entry.row;
                            RailItemState state;
                            // Rowless entries, both placeholders and skeletons, are keyed "held:"
                            // plus the section name. A previous state is reused only if its
                            // skeleton flag matches. Otherwise a new empty state is made with
                            // index -1, an empty tile key, no items, and zero span and visible
                            // count.
                            if (entryRow == null) {
                                state = (RailItemState) previousRails.get("held:" + entry.sectionId);
                                reuse: {
                                    if (state != null) {
                                        if (state.isSkeleton != entry.isSkeleton) {
                                            state = null;
                                        }
                                        if (state != null) {
                                            break reuse;
                                        }
                                    }
                                    String key = "held:".concat(entry.sectionId);
                                    String sectionId = entry.sectionId;
                                    ImmutableList items = ExtensionsKt.persistentListOf();
                                    boolean isSkeleton = entry.isSkeleton;
                                    state = new RailItemState(key, sectionId, -1, "", items, isSkeleton, 0, 0, 384);
                                }
                            } else {
                                // Row entries start from the key "section#index", for example
                                // "A#2" for the row at index 2 of section A. That key passes
                                // through distinctKey() with usedKeys before the lookup.
                                String sectionId = entryRow.name;
                                String position = String.valueOf(entryRow.index);
                                String key = viewModel.distinctKey(new StringBuilder(sectionId).append("#").append(position).toString(), usedKeys);
                                ImmutableList items = viewModel.mapRowItems(entryRow.record);
                                state = (RailItemState) previousRails.get(key);
                                int span = entryRow.order;
                                int rowPosition = entryRow.index;
                                TileMetrics metrics = (TileMetrics) session.left;
                                int visibleTiles;
                                Tile firstTile;
                                Integer columns;
                                // A visible-tile limit is computed only when all of these hold:
                                // the row is at position 0, the wide (TV) layout is on, metrics exist, the
                                // row has a first item, and that item's type has a column count.
                                // Otherwise the limit is 0.
                                if (metrics != null && (firstTile = (Tile) CollectionsKt.firstOrNull(items)) != null
                                        && (rowPosition == 0 && viewModel.getUseWide())
                                        && (columns = (Integer) metrics.columnsByType.get(firstTile.getShape())) != null) {
                                    // The core computes the count from the layout width, height,
                                    // column count, spacing and item count, and the result feeds
                                    // the change check below.
                                    int columnCount = columns;
                                    float width = metrics.width;
                                    float height = metrics.height;
                                    float spacing = metrics.spacing;
                                    int itemCount = items.size();
                                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                                    visibleTiles = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_visible_tiles(width,
                                            height, columnCount, spacing, itemCount, status);
                                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                                } else {
                                    visibleTiles = 0;
                                }
                                // Keep the previous rail state when nothing it shows has changed.
                                if (state == null || !state.tileKey.equals(entryRow.record.str) || !Intrinsics.areEqual(state.items, items)
                                        || state.span != span || state.visibleTiles != visibleTiles) {
                                    // A difference in the tile key, mapped items, span or visible
                                    // count replaces the state, but the new state keeps the same
                                    // key.
                                    String rowSectionId = entryRow.name;
                                    int rowIndexInSection = entryRow.index;
                                    String tileKey = entryRow.record.str;
                                    state = new RailItemState(key, rowSectionId, rowIndexInSection, tileKey, items, false, span,
                                            visibleTiles, 96);
                                }
                            }
                            // railStates holds exactly one state per payload entry, in entry
                            // order.
                            railStates.add(state);
                        }
                        // The toolbar state is built from the page, the carousel flag and the
                        // layout, independently of the rail loop above.
                        RailState toolbar = viewModel.buildRailState(view.homePage, session.ordered, (HomeLayout) session.right);
                        ImmutableList rails = ExtensionsKt.toImmutableList(railStates);
                        LinkedHashMap payloadTiles = payload.tilesBySection;
                        // NO_CAROUSEL remains the header in several cases: the carousel flag is
                        // off, the page tab is not the carousel tab, the feed is empty, or the
                        // feed is loading on a page other than home.
                        RailHeader header = RailHeader.NO_CAROUSEL;
                        HomePage page = view.homePage;
                        String pageId;
                        if (page != null) {
                            pageId = page.tab;
                        } else {
                            // A missing page leaves pageId null, and the check below then lets the
                            // carousel through.
                            pageId = null;
                        }
                        // The carousel is built only when enabled and when the page has no tab or
                        // the layout shows that tab as the carousel's.
                        if (session.ordered && (pageId == null || CoreBindingsKt.browseIsCarouselTab((HomeLayout) session.right, pageId))) {
                            CarouselFeedConverter feedConverter = CarouselFeedConverter.INSTANCE;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            RustBuffer.ByValue feedBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_carousel_feed(viewConverter.lower(view),
                                    status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                            CarouselFeed feed = (CarouselFeed) feedConverter.lift(feedBuffer);
                            // Feed outcomes: unavailable gives a title-only header, and empty
                            // keeps NO_CAROUSEL. Loading shows CAROUSEL_LOADING only when pageId
                            // equals the home page. Rows build a full CarouselRail. Any other
                            // subtype is treated as impossible and returns null.
                            if (feed instanceof FeedUnavailable) {
                                String viewKey = CoreBindingsKt.browseCarouselTitle(view);
                                header = new TitleHeader(viewKey);
                            } else if (!(feed instanceof FeedEmpty)) {
                                if (feed instanceof FeedLoading) {
                                    if (Intrinsics.areEqual(pageId, CoreBindingsKt.browseHomePage())) {
                                        header = RailHeader.CAROUSEL_LOADING;
                                    }
                                } else {
                                    if (!(feed instanceof FeedRows)) {
                                        Assert.unreachable();
                                        return null;
                                    }
                                    FeedRows feedRows = (FeedRows) feed;
                                    ArrayList feedItems = feedRows.items;
                                    int idCapacity = CollectionsKt.collectionSizeOrDefault(feedItems, 10);
                                    ArrayList itemIds = new ArrayList<>(idCapacity);
                                    int itemCount = feedItems.size();
                                    int itemIndex = 0;
                                    while (itemIndex < itemCount) {
                                        Object element = feedItems.get(itemIndex);
                                        itemIndex++;
                                        itemIds.add(((Item) element).id);
                                    }
                                    // The core computes the kept position from the previous
                                    // position, the previous item ids and the new item ids taken
                                    // from the feed in order.
                                    int previousPosition = session.offset;
                                    ArrayList previousIds = (ArrayList) session.context;
                                    UniffiRustCallStatus keepStatus = new UniffiRustCallStatus();
                                    UniffiLib lib = UniffiLib.INSTANCE;
                                    FfiConverterStringList stringListConverter = FfiConverterStringList.INSTANCE;
                                    int keptPosition = lib.uniffi_music_and_more_core_fn_func_browse_carousel_keep_position(previousPosition,
                                            stringListConverter.lower(previousIds), stringListConverter.lower(itemIds), keepStatus);
                                    CoreBindingsKt.checkCallStatus(errorHandler, keepStatus);
                                    // The carousel tile copies the first tile grouped under the
                                    // feed's section and replaces its items with the feed's items.
                                    // If there is no such tile, or mapping yields null, the
                                    // carousel gets an empty item list.
                                    List sectionTiles = (List) payloadTiles.get(feedRows.sectionId);
                                    TrackRecord firstTile;
                                    TrackRecord carouselTile;
                                    if (sectionTiles != null && (firstTile = (TrackRecord) CollectionsKt.firstOrNull(sectionTiles)) != null) {
                                        carouselTile = new TrackRecord(firstTile.str, firstTile.str2, firstTile.str3, feedRows.items, firstTile.trackKind, firstTile.trackDetails);
                                    } else {
                                        carouselTile = null;
                                    }
                                    String sectionId = feedRows.sectionId;
                                    ArrayList items = feedRows.items;
                                    ImmutableList carouselItems;
                                    if (carouselTile == null || (carouselItems = viewModel.mapRowItems(carouselTile)) == null) {
                                        carouselItems = ExtensionsKt.persistentListOf();
                                    }
                                    String viewKey = CoreBindingsKt.browseCarouselTitle(view);
                                    header = new CarouselRail(sectionId, items, itemIds, carouselItems, keptPosition, viewKey);
                                }
                            }
                        }
                        // Bundles the lifted view, the payload, the per-section timestamps, the
                        // rails, the header, the toolbar and the incoming session.
                        return new HomeResult(view, payload, timestampsBySection, rails, header, toolbar, session);
                    }
                }
                // Reached only when the counter was at Long.MAX_VALUE.
                Assert.fail(BrowseLoader.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                EmpUpNext upNext = ((UpNextController) this.target).nextHandle;
                AuthCredentials credentials = (AuthCredentials) this.argument;
                Cleaner2 cleaner = upNext.cleanable;
                AtomicLong callCounter = upNext.callCounter;
                OptionalTrackInfoConverter trackConverter = OptionalTrackInfoConverter.INSTANCE;
                long count;
                // Same counter protocol as label 0, except that both failures are checked inside
                // the loop. Either one ends the body with null before any native call is made.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(EmpUpNext.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(EmpUpNext.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue trackBuffer;
                try {
                    long handle = upNext.cloneHandle();
                    // Errors here are checked with BaseErrorException.errorHandler, not
                    // CallErrorHandler. The credentials are lowered as a three-string record.
                    LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    trackBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empupnext_request(handle,
                            TripleStringConverter.INSTANCE.lower(credentials), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The track info is lifted after the finally block, so the counter is released
                // before lifting begins.
                return (TrackInfo) trackConverter.lift(trackBuffer);
            }
            case 2:
                ResultKt.throwOnFailure(result);
                ((HomeCache) this.target).dropIfOtherAccount((String) this.argument);
                return Unit.INSTANCE;
            case 3: {
                ResultKt.throwOnFailure(result);
                RecordData request = (RecordData) this.target;
                String body = ((HttpResponse) this.argument).message;
                NodeTreeConverter pageConverter = NodeTreeConverter.INSTANCE;
                LiftedValueConverter errorHandler = BaseErrorException.errorHandler;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                UniffiLib lib = UniffiLib.INSTANCE;
                // Both inputs to the parse are sent as buffers: the request record through its
                // converter, and the response body as UTF-8 bytes.
                RustBuffer.ByValue requestBuffer = RecordConverter3.INSTANCE.lower(request);
                Charset charset = kotlin.text.Charsets.UTF_8;
                CharsetEncoder encoder = charset.newEncoder();
                // REPORT tells the encoder to signal malformed or unmappable input instead of
                // silently substituting characters.
                CodingErrorAction action = CodingErrorAction.REPORT;
                ByteBuffer bodyBytes = CommonUtils.encodeWithAction(encoder, action, body);
                // The native buffer is sized from the encoded byte count, not the string length.
                // "é" is one char but two UTF-8 bytes, so it needs a length of 2.
                long bodyLength = bodyBytes.limit();
                RustBuffer.ByValue bodyBuffer = RustBufferAllocator.allocRustBuffer(bodyLength);
                UniffiHelpers.copyInto(bodyBuffer, bodyBytes);
                RustBuffer.ByValue pageBuffer = lib.uniffi_music_and_more_core_fn_func_parse_rows_page(requestBuffer, bodyBuffer,
                        status);
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                ArrayList rows = ((RowsPageDebugText) pageConverter.lift(pageBuffer)).rows;
                // A fresh random UUID serves as the fetch id, so each parse stamps its rows with a
                // different id.
                String fetchId = UUID.randomUUID().toString();
                ItemListConverter2 rowListConverter = ItemListConverter2.INSTANCE;
                CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                UniffiRustCallStatus fetchStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue rowsBuffer = rowListConverter.lower(rows);
                ByteBuffer fetchIdBytes = CommonUtils.encodeWithAction(charset.newEncoder(), action, fetchId);
                RustBuffer.ByValue fetchIdBuffer = RustBufferAllocator.allocRustBuffer(fetchIdBytes.limit());
                UniffiHelpers.copyInto(fetchIdBuffer, fetchIdBytes);
                // The core returns the rows with the fetch id set, and they are lifted with the
                // same row-list converter used to lower them. This status is checked with
                // CallErrorHandler, while the parse above used BaseErrorException.errorHandler.
                RustBuffer.ByValue stampedBuffer = lib.uniffi_music_and_more_core_fn_func_bi_set_fetch_id(rowsBuffer, fetchIdBuffer,
                        fetchStatus);
                CoreBindingsKt.checkCallStatus(callErrorHandler, fetchStatus);
                return (List) rowListConverter.lift(stampedBuffer);
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                LogoImageCache cache = (LogoImageCache) this.target;
                String url = (String) this.argument;
                Bitmap logo = null;
                try {
                    // A FetchException leaves logo null, and the body then returns null instead of
                    // a placeholder. Other exceptions are not caught here.
                    logo = cache.fetchAndDecode(48, url);
                } catch (FetchException e) {
                    // No logo available; fall through with null.
                }
                Object placeholder = null;
                if (logo != null) {
                    // Shrink, blur and desaturate the logo into a small placeholder image.
                    Bitmap scaled = Bitmap.createScaledBitmap(logo, 16, 10, true);
                    // 16 x 10 gives 160 pixels, read row by row with a stride of 16.
                    int[] pixels = new int[160];
                    scaled.getPixels(pixels, 0, 16, 0, 0, 16, 10);
                    // Each pass runs boxBlurPass with the flag true from pixels into scratch, then
                    // with false from scratch back into pixels. After the four passes the result
                    // is therefore in pixels.
                    for (int pass = 0; pass < 4; pass++) {
                        int[] scratch = new int[160];
                        LogoImageCache.Companion.boxBlurPass(10, 16, true, pixels, scratch);
                        LogoImageCache.Companion.boxBlurPass(10, 16, false, scratch, pixels);
                    }
                    for (int index = 0; index < 160; index++) {
                        int pixel = pixels[index];
                        int red = pixel >> 16 & 0xff;
                        int green = pixel >> 8 & 0xff;
                        int blue = pixel & 0xff;
                        // Luma uses the 299/587/114 weights, scaled by 1000 to stay in integer
                        // math. Example: red 200, green 100, blue 50 gives (5700 + 58700 + 59800)
                        // / 1000 = 124.
                        int luma = (blue * 114 + (green * 587 + red * 299)) / 1000;
                        // Each channel is combined with the luma through lerpAlpha, and the alpha
                        // byte is forced to 0xff, so every placeholder pixel is opaque.
                        int redGreen = LogoImageCache.Companion.lerpAlpha(luma, red) << 16 | 0xff000000 | LogoImageCache.Companion.lerpAlpha(luma, green) << 8;
                        pixels[index] = LogoImageCache.Companion.lerpAlpha(luma, blue) | redGreen;
                    }
                    // The result is a new 16 x 10 ARGB_8888 bitmap built from the processed pixel
                    // array.
                    placeholder = Bitmap.createBitmap(pixels, 16, 10, Bitmap.Config.ARGB_8888);
                }
                return placeholder;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.target;
                LifecycleJobCanceller canceller = (LifecycleJobCanceller) this.argument;
                Lifecycle lifecycle = canceller.lifecycle;
                // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // so this test fails only for DESTROYED. A live lifecycle gets the canceller as an
                // observer, while a destroyed one cancels the scope's job at once.
                if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(canceller);
                } else {
                    // The scope is the one create() stored in target. If its context holds no Job,
                    // nothing is cancelled.
                    Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) this.target;
                ResultKt.throwOnFailure(result);
                ResumeBarFile state = (ResumeBarFile) this.argument;
                Object contents;
                try {
                    // Any Throwable while reading, such as a missing file, becomes a failure
                    // value, and the body then returns null. Otherwise it returns the whole file
                    // text decoded as UTF-8.
                    contents = kotlin.io.FilesKt.readText(state.file, kotlin.text.Charsets.UTF_8);
                } catch (Throwable e) {
                    contents = ResultKt.createFailure(e);
                }
                return !(contents instanceof Result.Failure) ? contents : null;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                ArrayList entries = (ArrayList) this.target;
                SnapshotStateList queue = (SnapshotStateList) this.argument;
                int size = entries.size();
                // Appends each entry whose item id is not yet in the queue, keeping the entries'
                // order. The id list is rebuilt for every entry, so an entry added earlier in this
                // loop blocks a later one with the same id. Work grows with entries times queue
                // size.
                for (int i = 0; i < size; i++) {
                    ItemQueueEntry entry = (ItemQueueEntry) entries.get(i);
                    List current = queue;
                    int capacity = current.size();
                    ArrayList ids = new ArrayList<>(capacity);
                    int count = current.size();
                    for (int j = 0; j < count; j++) {
                        ids.add(((ItemQueueEntry) current.get(j)).item.id);
                    }
                    if (!ids.contains(entry.item.id)) {
                        queue.add(entry);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                ResultKt.throwOnFailure(result);
                NpsLoadHandle handle = (NpsLoadHandle) this.target;
                Cleaner2 cleanable = handle.cleanable;
                AtomicLong callCounter = handle.callCounter;
                RecordConverter2 pageConverter = RecordConverter2.INSTANCE;
                long count;
                // Same counter protocol as label 1: destroyed or overflowing counters end the body
                // with null before the native call.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(NpsLoadHandle.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(NpsLoadHandle.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return null;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue pageBuffer;
                try {
                    long pointer = handle.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    pageBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_npsload_page(pointer, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                NpsPage page = (NpsPage) pageConverter.lift(pageBuffer);
                RowStampCache store = (RowStampCache) this.argument;
                List rows = page.belowFold;
                List stampedRows;
                // When the below-fold rows equal the ones seen last time, the cached stamped rows
                // are reused and no ids are drawn.
                if (rows.equals((List) store.lastRows)) {
                    stampedRows = (List) store.stampedRows;
                } else {
                    List lastRows = (List) store.lastRows;
                    List previousStamped = (List) store.stampedRows;
                    int size = rows.size();
                    ArrayList ids = new ArrayList<>(size);
                    // The id factory is called once per current row, so 5 rows draw 5 ids, before
                    // the core stamps them.
                    for (int i = 0; i < size; i++) {
                        ids.add((String) store.idFactory.invoke());
                    }
                    ItemListConverter2 rowListConverter = ItemListConverter2.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The core receives the previous rows, their stamped form, the new rows and
                    // the fresh ids. The cached stampedRows and lastRows are written together
                    // after the status check, so the next comparison sees a matching pair.
                    RustBuffer.ByValue stampedBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_bi_stamp_appended_rows(rowListConverter.lower(lastRows),
                            rowListConverter.lower(previousStamped), rowListConverter.lower(rows), FfiConverterStringList.INSTANCE.lower(ids), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                    stampedRows = (List) rowListConverter.lift(stampedBuffer);
                    store.stampedRows = stampedRows;
                    store.lastRows = rows;
                }
                CloudItem header = page.cloud;
                UpsellInfo upsellInfo = page.upsell;
                int selectedIndex = page.promptSections;
                UpsellFailure upsellFailure = page.upsellRefused;
                List tabs = page.extensions;
                List queue = page.pageLinks;
                NamedEntries controls = page.alarm;
                boolean isPlaying = page.devicePicker;
                boolean canSkipNext = page.configured;
                boolean canSkipPrevious = page.complete;
                boolean showLyrics = page.cloudSettled;
                boolean isLive = page.failed;
                List related = page.timings;
                LyricsViewedState lyricsState = page.lyricsViewed;
                // Rebuilds the page from the lifted page's fields, with stampedRows in the
                // position that belowFold fills.
                return new NpsPage(header, upsellInfo, selectedIndex, upsellFailure, tabs, stampedRows, queue, controls, isPlaying,
                        canSkipNext, canSkipPrevious, showLyrics, isLive, related, lyricsState);
            }
            case 9: {
                ResultKt.throwOnFailure(result);
                MutableValue selection = ((ShapeSelection) this.target).selected;
                String value = (String) selection.getValue();
                // With no selection nothing happens. Otherwise the selected entry's shape is
                // released if the map holds that entry, and the selection is cleared either way.
                if (value != null) {
                    ShapeEntry entry = (ShapeEntry) ((HashMap) this.argument).get(value);
                    if (entry != null) {
                        Releasable shape = entry.shape;
                        shape.release();
                    }
                    selection.setValue(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Handles label 10, which create() assigns to any label outside 0 to 9.
                LifecycleHolder holder = (LifecycleHolder) this.target;
                // The host's state is set before syncState() runs, so syncState() sees the new value.
                holder.currentState = (Lifecycle.State) this.argument;
                holder.syncState();
                return Unit.INSTANCE;
            }
        }
    }
}
