/*
 * Holds the home screen's UI state and drives it from a native core. Loads return lists of events,
 * and handleEvents turns them into coroutines or a single scheduled row update. scheduleRowUpdate
 * runs a diff pass on a one-at-a-time dispatcher, and its result becomes the shown rows and rail,
 * and sometimes a tab swap. refreshNowPlaying rebuilds the navigation rail from the cached
 * RailState, the now-playing key and hold, and the search state, and writes it to uiState only
 * when it changed. Tab and search state go to SavedStateHandle so a restore can reopen them, and
 * isReadyForRows gates every row or swap publication.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.audiohome.core.BrowseLoader
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.OptionalEnumRecordConverter
import com.amazon.audiohome.core.OptionalEnumLongConverter
import com.amazon.audiohome.core.OptionalRecordConverter5
import com.amazon.audiohome.core.OptionalEntityConverter
import com.amazon.audiohome.core.RowHintListConverter
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.TabIconOptionConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.browseHomePage
import com.amazon.audiohome.core.browseIsCarouselTab
import com.amazon.audiohome.core.checkCallStatus
import com.amazon.audiohome.core.tileShapeOfItem
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Of the constructor arguments, appScope goes only to ViewModel and nowPlayingSource only to the
 * init collector. useWideLayout and pageLimiter are copied to useWide and pageLimiterFn, and scope
 * only feeds the FileCache mutator.
 */
class HomeScreenViewModel(
    val cache: HomeCache,
    @JvmField val controller: TileLaunchController,
    nowPlayingSource: Flow<*>,
    val emitter: Flow<*>,
    @JvmField val savedState: SavedStateHandle,
    appScope: AppScope,
    scope: Scope,
    useWideLayout: Boolean,
    @JvmField var carouselEnabled: Boolean,
    pageLimiter: (Int) -> Boolean,
    @JvmField val rowTracker: RowTracker,
    val analytics: ArtWant,
    val railEventSink: LazyServiceHolder,
) : ViewModel(appScope) {
    /**
     * Milliseconds since boot, which never go backwards. Hold and swap timings measured with it
     * are therefore unaffected by wall-clock changes.
     */
    @JvmField val clock: () -> Long = { SystemClock.elapsedRealtime() }
    /**
     * At most one task runs here at a time, so the applies in loadViewConfig, loadRowItems and the
     * row-update pass never run concurrently with each other.
     */
    val serialDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)
    val useWide = useWideLayout
    val pageLimiterFn = pageLimiter
    /**
     * Caption memo used by mapRowItems, keyed by an item's tags and the analytics tile scale.
     */
    val textCache = MemoCache(2, false)
    /**
     * Its source, cast to Scope, is the queue through which scrollToTab and publishRows post their
     * callbacks.
     */
    val mutator = FileCache(scope, useWideLayout)
    /**
     * Starts with an empty rail config and a nav rail with no entries, no selected id and IDLE
     * status. Later changes replace the whole state through update and copy.
     */
    val uiState = MutableStateFlow(
        HomeUiState(
            RailConfig("", false, persistentListOf(), true, null, false, null, 0),
            NavRail(persistentListOf(), null, PlaybackStatus.IDLE, false),
            null,
            false,
            null,
        )
    )
    val stateHolder: StateFlow<HomeUiState> = uiState.asStateFlow()
    /**
     * Memo for tileShapeOfItem, keyed by the row's trackKind and the item's hint.
     */
    val tileShapes = HashMap<Pair<Any?, Any?>, TileShape>()
    @JvmField val coreBridge = BrowseLoader(cache.rowCache)
    @JvmField var tabId: String? = null
    var pendingTab: String? = null
    /**
     * True when either key is present in saved state, even if its value is null. It is consumed by
     * the first selectTab call.
     */
    var awaitingTabRestore = false
    @JvmField var currentSelection: HomePage? = null
    /**
     * Tile lists from the last row-update pass. toRowItem looks up a slot's list by its key and
     * then the tile by its index.
     */
    var rowPositions: Map<String, List<TrackRecord>> = emptyMap()
    /** The last pass's rails by key, which the next pass reuses. */
    private var shownRails: Map<Any?, Any?> = emptyMap()
    /** Each tab's rails, keyed by tab id; recentlyPlayed flattens those of the visible tabs. */
    var railsByTab: Map<String, List<Any?>> = emptyMap()
    var tabLoaded = false
    /**
     * Incremented for each StopEvent and copied into uiState. This makes the new state unequal to
     * the old one even when nothing else changed.
     */
    var stateVersion = 0L
    var pendingRowsBinding: Job? = null
    /**
     * Gates row publishing and tab swaps through isReadyForRows. While it is false, a finished
     * row-update pass holds its toolbar in pendingRail instead of applying it.
     */
    @JvmField var contentReady = true
    /** Set on the first browse display; browseShownAt is then taken unless browseTimeFixed. */
    @JvmField var browseShown = false
    @JvmField var browseTimeFixed = false
    @JvmField var browseShownAt = 0L
    /** A rail state held while now playing covered the browse content, applied when it shows again. */
    @JvmField var pendingRail: RailState? = null
    var currentTabId: String? = null
    /**
     * Reused by refreshNowPlaying while its page is the same object as currentSelection and its
     * carousel flag matches carouselEnabled. Otherwise it is rebuilt and stored again.
     */
    var cachedRailState: RailState? = null
    @JvmField var rowsUpdateJob: Job? = null
    @JvmField var rowSortState: RowSortState? = null
    /**
     * Inclusive index range of the visible rows. The value -1 means none are visible, and
     * publishRows then posts an empty list.
     */
    var firstVisibleRow = -1
    var lastVisibleRow = -1
    /**
     * Visible tile range per row id. A first index above 0 marks the row as scrolled in
     * isBrowseRecentAt, and publishRows posts a PublishRow only for rows found here.
     */
    val visibleRanges = HashMap<String, IntRange>()
    /**
     * When each row's items last changed. handleRowTap passes -1 to the core for a row with no
     * entry.
     */
    var rowSwappedAt: Map<String, Long> = emptyMap()
    /**
     * Set at construction and on each tab selection. applyPendingSwap reports it with the
     * TabShownEvent.
     */
    var lastSwapAt = clock()
    var hasPrefetched = false
    var isLoading = false
    /**
     * A tab swap held back while search was open, applied by setSearchOpen after search closes.
     */
    @JvmField var pendingTabSwap: BrowseLoadResult? = null
    var carouselIndex = 0
    var carouselTitle: String? = null
    var carouselSubtitle: String? = null
    var selectedRowIndex = 0
    var nowPlayingKey: NowPlaying? = null
    /**
     * Replaced on every refreshNowPlaying by the hold the core returns. nowPlayingTimer re-runs
     * refreshNowPlaying when that hold runs out.
     */
    var nowPlayingHold: RailHold? = null
    var nowPlayingTimer: Job? = null
    /**
     * Only their ids are passed to the diff pass, in this order.
     */
    @JvmField var rowSpecs: List<TileItem> = emptyList()
    /**
     * Sent to the core as the only hint in isBrowseRecentAt's search mode.
     */
    @JvmField var searchQuery = ""
    /** Rail focus and selection reports; selections are reported only while metricsEnabled. */
    @JvmField val railTracker = RailTracker()
    @JvmField val railMetrics = RailMetrics()
    @JvmField var metricsEnabled = false

    init {
        // The tab is restored before the first rail is built, so selectTab(null) can fall back to
        // it.
        pendingTab = savedState.get<String>("tab")
        val savedKeys = savedState.keys()
        awaitingTabRestore = savedKeys.contains("tab") || savedKeys.contains("searchOpen")
        // Builds the first rail synchronously. uiState therefore already holds the now-playing
        // entry before the collectors launched below first run.
        refreshNowPlaying()

        viewModelScope.launch(block = StateCollector(this, null, 0))
        // Of the three jobs on viewModelScope, only this one receives nowPlayingSource. All three
        // are cancelled with the view model's scope.
        viewModelScope.launch(block = SuspendAction(nowPlayingSource, this, null, 7) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(block = StateCollector(this, null, 1))
    }

    /**
     * Returns the selection only when it belongs to currentTabId. For example, a selection for tab
     * "music" while currentTabId is "radio" gives null.
     */
    fun currentTab(): HomePage? = currentSelection?.takeIf { it.tab == currentTabId }

    fun isReadyForRows(): Boolean = contentReady && !isSearchOpen()

    /**
     * Clears pendingRail, because this rail supersedes it. The rail is cached for
     * refreshNowPlaying, and the nav rail is rebuilt at the end.
     */
    fun applyRail(rail: RailState) {
        pendingRail = null
        cachedRailState = rail
        // The page the core shows is the current selection, and its tab the current tab.
        currentSelection = rail.page
        currentTabId = rail.page?.tab
        refreshNowPlaying()
    }

    /**
     * Posts a scroll for the current tab. It does nothing without a tab, when the selection
     * belongs to another tab, or while not ready for rows.
     */
    fun scrollToTab() {
        val tab = currentTabId
            ?: return
        val selection = currentSelection?.takeIf { it.tab == tab }
            ?: return
        if (!isReadyForRows()) return

        // Finds the tab by id among the selection's tabs, e.g. tabs music, radio with tab "radio"
        // give 1. A missing tab falls back to 0.
        var scrollIndex = selection.tabs.indexOfFirst { (it as StringPair).first == tab }
        if (scrollIndex < 0) scrollIndex = 0

        (mutator.source as Scope).dispatchCallback(ScrollToTab(mutator, selection, scrollIndex))
    }

    /**
     * Maps the visible index range of the rail config to RowItems for the current tab. It posts
     * the whole list, then each row's visible range.
     */
    fun publishRows() {
        if (!isReadyForRows()) return
        val tab = currentTab()
            ?: return

        val list = if (firstVisibleRow >= 0) {
            buildList<RowItem> {
                // Indexes past the end of the config are skipped by getOrNull. For example, rows 2
                // to 4 of a 3-item config yield only index 2.
                for (index in firstVisibleRow..lastVisibleRow) {
                    val item = getRailConfig().items.getOrNull(index)
                    val mapped = item?.let(::toRowItem)
                    if (mapped != null) {
                        add(mapped)
                    }
                }
            }
        } else emptyList<RowItem>()

        val source = mutator.source as Scope
        source.dispatchCallback(ActionRunner(mutator, tab, list, 4))

        // Rows with no entry in visibleRanges get no PublishRow. They are still part of the
        // row list posted above.
        list.forEach { row ->
            visibleRanges[row.rowId]?.let {
                source.dispatchCallback(PublishRow(mutator, tab, row, it, 0))
            }
        }
    }

    /**
     * Returns null when the slot's id is no longer in the config, or when rowPositions has no tile
     * list for its key and index.
     */
    fun toRowItem(item: RowSlot): RowItem? {
        val index = getRailConfig().items.indexOfFirst { it.id == item.id }
        if (index < 0) return null
        return rowPositions[item.key]?.getOrNull(item.index)?.let {
            RowItem(item.id, it, index)
        }
    }

    /**
     * Fetches the view config, applies it on the serial dispatcher with this load's token, then
     * handles the events the apply returned.
     */
    suspend fun loadViewConfig(loadToken: Long) {
        val view = try {
            cache.fetch() as String?
        } catch (err: Exception) {
            // Cancellation is rethrown so a cancelled load stops. Any other failure is logged and
            // continues as a null view.
            if (err is CancellationException) throw err
            Log.w("HomeScreen", "view config failed: " + ThrowableText.describe(err))
            null
        }
        @Suppress("UNCHECKED_CAST")
        val actions: List<Any?> = withContext(
            serialDispatcher,
            BrowseLoadCoroutine(view, this, loadToken, null) as suspend CoroutineScope.() -> List<Any?>,
        )
        handleEvents(actions)
    }

    /**
     * Loads one section's rows, applies them serially under loadToken, and reports unchanged
     * sections before handling the returned events. A failed load is applied as null rows.
     */
    suspend fun loadRowItems(
        loadToken: Long,
        plan: RecordData,
        role: String,
    ) {
        val rows = try {
            cache.load(plan, role, RowPlan(26)) as List<*>?
        } catch (err: Exception) {
            if (err is CancellationException) throw err
            Log.w(
                "HomeScreen",
                "row \"\u2026\" (${plan.title}): ${ThrowableText.describe(err)}",
            )
            null
        }
        @Suppress("UNCHECKED_CAST")
        val loadedActions: List<Any?> = withContext(
            serialDispatcher,
            BrowseLoadRowsTask(rows, this, loadToken, plan, null) as suspend CoroutineScope.() -> List<Any?>,
        )
        // The section counts as unchanged only for a successful load whose apply produced no
        // UpdateRows; it is posted before the actions are handled.
        if (rows != null && loadedActions.none { it is LastEvent }) {
            val sink = railEventSink
            val rowId = plan.title
            // The unchanged report is posted only once the sink is initialized. Before that,
            // nothing is sent.
            if (sink.initialized) {
                sink.config.dispatchCallback { sink.onUnchanged(rowId) }
            }
        }
        handleEvents(loadedActions)
    }

    fun isSearchOpen(): Boolean = uiState.value.searchOpen

    fun getRailConfig(): RailConfig = uiState.value.config

    fun now(): Long = clock()

    /**
     * Starts one coroutine on viewModelScope for each item, fetch, retry, seek, jump or selection
     * event, and bumps the state version for StopEvent. Events of any other type are ignored.
     */
    fun handleEvents(list: List<Any?>) {
        var needsRowUpdate = false
        list.forEach { ev ->
            when (ev) {
                is ItemEvent -> viewModelScope.launch(block = SuspendAction(this, ev, null, 8) as suspend CoroutineScope.() -> Unit)
                is FetchConfig -> viewModelScope.launch(block = SuspendAction(this, ev, null, 9) as suspend CoroutineScope.() -> Unit)
                is DefaultHolder -> if (!cache.prefetchStarted) {
                    cache.prefetchStarted = true
                    cache.scope.launch(block = CoreTask(cache, null, 19))
                }

                is RetryAfter -> viewModelScope.launch(block = SuspendAction(ev, this, null, 10) as suspend CoroutineScope.() -> Unit)
                is SeekEvent -> viewModelScope.launch(block = SuspendAction(ev, this, null, 11) as suspend CoroutineScope.() -> Unit)
                is JumpEvent -> viewModelScope.launch(block = SuspendAction(ev, this, null, 12) as suspend CoroutineScope.() -> Unit)
                is StopEvent -> uiState.update {
                    it.copy(version = ++stateVersion)
                }

                is LastEvent -> needsRowUpdate = true
            }
        }
        // Deferred until after the loop, so a list with several LastEvents schedules just one
        // pass.
        if (needsRowUpdate) scheduleRowUpdate()
    }

    /** Builds the rail state for [page], resolving each tab's icon through the core. */
    fun buildRailState(page: HomePage?, carousel: Boolean, layout: HomeLayout): RailState {
        val pages = page?.tabs ?: emptyList<Any?>()
        val navItems = pages.map { tab ->
            tab as StringPair
            val id = tab.first
            val label = tab.second
            val status = UniffiRustCallStatus()
            val lib = UniffiLib.INSTANCE
            // Each tab id is UTF-8 encoded into a newly allocated core buffer. Malformed input
            // makes encode throw instead of substituting characters.
            val encoded = Charsets.UTF_8.newEncoder().run {
                onMalformedInput(CodingErrorAction.REPORT)
                encode(CharBuffer.wrap(id))
            }
            val value = RustBufferAllocator.allocRustBuffer(encoded.limit().toLong())
            value.asByteBuffer()!!.put(encoded)
            val result = lib.uniffi_music_and_more_core_fn_func_rail_tab_icon(value, status)
            // A failed core call is raised here, before the icon result is lifted.
            checkCallStatus(CallErrorHandler.INSTANCE, status)
            val icon = when (TabIconOptionConverter.INSTANCE.lift(result) as TabIcon?) {
                null -> null
                TabIcon.FOR_YOU -> IconRegistry.forYou
                TabIcon.MUSIC -> IconRegistry.music
                TabIcon.PODCASTS -> IconRegistry.podcasts
                TabIcon.AUDIOBOOKS -> IconRegistry.audiobooks
                TabIcon.RADIO -> IconRegistry.radio
                TabIcon.LIBRARY -> IconRegistry.library
                TabIcon.SETTINGS -> IconRegistry.settings
            }
            NavEntry(id, label, icon)
        }

        // For example, with 4 tabs hasRoom is pageLimiterFn(5). Both flags are false when there is
        // no page.
        val showsForYou = page != null && browseIsCarouselTab(layout, page.tab)
        val hasRoom = page != null && pageLimiterFn(navItems.size + 1)
        return RailState(page, navItems, carousel, showsForYou, hasRoom)
    }

    /**
     * Builds hints and returns the core's byte answer as a Boolean, where non-zero means true. In
     * search mode there is one hint, scrolled when searchMode is non-zero. Otherwise there is one
     * hint per config item.
     */
    fun isBrowseRecentAt(searchMode: Int?): Boolean {
        val items = if (searchMode != null) {
            listOf(
                RowHint(true, searchMode != 0, searchQuery),
            )
        } else {
            getRailConfig().items.mapIndexed { index, item ->
                val visible = index <= lastVisibleRow && firstVisibleRow <= index
                val range = visibleRanges[item.id]
                val scrolled = (range?.first ?: 0) > 0
                RowHint(visible, scrolled, item.key)
            }
        }

        val page = currentSelection
        val status = UniffiRustCallStatus()
        val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_browse_recent_at_start(
            OptionalEntityConverter.INSTANCE.lower(page),
            RowHintListConverter.INSTANCE.lower(items),
            status,
        )
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        return result != 0.toByte()
    }

    fun refreshNowPlaying() {
        // The previous hold timer is cancelled first, because this call gets a new hold and may
        // start its own timer.
        nowPlayingTimer?.cancel(null)

        val now = clock()
        val source = nowPlayingKey
        val hasInsights = uiState.value.insights != null
        val hold = nowPlayingHold
        val status = UniffiRustCallStatus()
        val lib = UniffiLib.INSTANCE
        val buffer = lib.uniffi_music_and_more_core_fn_func_rail_now_playing_entry(
            OptionalRecordConverter5.INSTANCE.lower(source),
            (if (hasInsights) 1 else 0).toByte(),
            OptionalEnumLongConverter.INSTANCE.lower(hold),
            now,
            status,
        )
        checkCallStatus(CallErrorHandler.INSTANCE, status)
        val entry = OptionalEnumRecordConverter.INSTANCE.lift(buffer) as PlaybackSnapshot
        val entryHold = entry.railHold
        nowPlayingHold = entryHold
        // A timer is started only when the hold began before now. It fires holdMs after atMs, and
        // never sooner than 1 ms. With atMs 1000, now 1500 and holdMs 2000, holdEnd is 1500 and
        // the delay 1501. With now 4000, holdEnd is -1000 and the delay 1.
        if (entryHold != null && entryHold.atMs < now) {
            val holdStatus = UniffiRustCallStatus()
            val holdMs = lib.uniffi_music_and_more_core_fn_func_rail_now_playing_hold_ms(holdStatus)
            checkCallStatus(CallErrorHandler.INSTANCE, holdStatus)
            val holdEnd = holdMs + entryHold.atMs - now
            nowPlayingTimer =
                viewModelScope.launch {
                    // When the hold has run out, the rail reads Now Playing again.
                    delay(if (holdEnd < 0L) 1L else holdEnd + 1L)
                    refreshNowPlaying()
                }
        }

        // An ordinal outside 0 to 2 throws.
        val numberFurigana = when (entry.state.ordinal) {
            0 -> PlaybackStatus.PLAYING
            1 -> PlaybackStatus.PAUSED
            2 -> PlaybackStatus.IDLE
            else -> throw NoWhenBranchMatchedException()
        }

        val windowedAnimation =
            cachedRailState
                ?.takeIf { it.page === currentSelection && it.carousel == carouselEnabled }
                ?: this.buildRailState(
                    this.currentSelection,
                    this.carouselEnabled,
                    if (this.carouselEnabled) HomeLayout.CAROUSEL else HomeLayout.SHELVES,
                )
                    .also { cachedRailState = it }

        val hideDetail = windowedAnimation.entries
        val hidden = if (windowedAnimation.showActiveMedia) "" else null

        // Tab entries come first, then the always-present playing entry. The active-media entry,
        // which has an empty label and appears only when showActiveMedia is set, comes last.
        val items = hideDetail + emptyList<NavEntry>() +
            NavEntry("rail:playing", "", MediaIcons.equalizerIcon)
        val activeMedia = hidden?.let { NavEntry("rail:active-media", it, IconRegistry.activeMedia) }
        val allEntries = items + listOfNotNull(activeMedia)

        val current = uiState.value.rail.entries
        // Reuses the current list instance when the contents are equal.
        val railEntries = if (allEntries == current) current else allEntries.toImmutableList()

        val searchOpen = isSearchOpen()
        val page = currentSelection

        // Picks the selected id: the search entry while search is open, none without a selection,
        // and the page's tab in shelves layout or when For You isn't shown. Otherwise it is the
        // For You id.
        val iconIndex = if (searchOpen) "rail:search"
        else if (page == null) null
        else if (!this.carouselEnabled || !windowedAnimation.showsForYou) page.tab
        else "AudioHome.ForYou"

        val rail = NavRail(railEntries, iconIndex, numberFurigana, entry.enabled)
        if (rail != uiState.value.rail)
            uiState.update {
                it.copy(rail = rail)
            }
    }

    /**
     * Reports a shown tab to the rail event sink. It needs readiness, a page and a non-empty tab
     * id.
     */
    fun applyPendingSwap(action: BrowseLoadResult) {
        if (!isReadyForRows()) return

        val selection = action.page ?: return

        val tab = selection.tab.takeIf { it.isNotEmpty() } ?: return

        val now = now()
        val cfg = getRailConfig()
        // True only for a config that is neither loading nor in error and has at least one item.
        // Only then is the second render call posted.
        val isMix = !cfg.loading && !cfg.error && cfg.items.isNotEmpty()
        // Set before posting. A later pass for the same tab then fails the check in
        // scheduleRowUpdate and doesn't swap again.
        tabLoaded = true

        val swapAt = lastSwapAt
        val sink = this.railEventSink
        val queue = sink.config
        queue.dispatchCallback(TabShownEvent(sink, tab, isMix, swapAt))
        queue.dispatchCallback(TelemetryBrowseRenderCall(sink, tab, now, 1))
        if (isMix) queue.dispatchCallback(TelemetryBrowseRenderCall(sink, tab, now, 2))
        val rows = action.items
        queue.dispatchCallback(ActionRunner(sink, tab, rows, 5))
    }

    /**
     * Cancels any running pass and starts a new one from copies of the shown rails and row ids,
     * plus the sort state, layout and selection. Later changes to these fields therefore don't
     * affect a pass already under way.
     */
    fun scheduleRowUpdate() {
        rowsUpdateJob?.cancel()

        val byId = shownRails

        val sort = rowSortState
        val carousel = carouselEnabled
        val layout = if (carousel) HomeLayout.CAROUSEL else HomeLayout.SHELVES
        val ids = rowSpecs.map { spec -> spec.id }
        val state = DiffSession(
            LinkedHashMap<Any?, Any?>(byId),
            sort,
            carousel,
            layout,
            ArrayList<Any?>(ids),
            selectedRowIndex
        )

        @Suppress("UNCHECKED_CAST")
        rowsUpdateJob = viewModelScope.launch {
            // The pass runs on the apply dispatcher; its rows and rails then become the shown config.
            val result = withContext(serialDispatcher, RustCallContinuation(this@HomeScreenViewModel, state, null, 0) as suspend CoroutineScope.() -> HomeResult?) ?: return@launch
            rowPositions = result.payload.tilesBySection as Map<String, List<TrackRecord>>
            shownRails = result.rails.associateBy { (it as RailItemState).key }
            val slots = result.rails.map { rail -> (rail as RailItemState).let { RowSlot(it.key, it.sectionId, it.position) } }
            uiState.update { it.copy(config = it.config.copy(error = result.payload.failed, items = slots, loading = result.payload.showSkeleton)) }
            // Read before applyRail replaces currentSelection, so the check below compares against
            // the tab shown before this pass.
            val shownTab = currentSelection?.tab
            if (contentReady) applyRail(result.toolbar) else pendingRail = result.toolbar
            // A tab's rows shown the first time are its swap: applied now, or held while search is open.
            val page = result.view.homePage
            if (page != null && !result.payload.showSkeleton && !(tabLoaded && shownTab == page.tab)) {
                val sections = page.sections.map { TypedEntry().apply { name = (it as RecordData).title; type = EntryType.ROWS } }
                val swap = BrowseLoadResult(page, ArrayList(sections))
                if (isSearchOpen()) pendingTabSwap = swap else applyPendingSwap(swap)
            }
        }
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it saves the state, updates uiState,
     * sends telemetry on opening, and rebuilds the rail so the search entry is selected or
     * released.
     */
    fun setSearchOpen(open: Boolean) {
        val wasOpen = isSearchOpen()
        if (open == wasOpen) return

        savedState.set("searchOpen", open)
        uiState.update {
            it.copy(searchOpen = open)
        }

        if (open) {
            val sink = railEventSink
            sink.config.dispatchCallback(TelemetryTask(sink, 1))
        }

        refreshNowPlaying()

        if (open) {
            return
        }

        // After closing, a deferred tab swap is applied; pendingTabSwap is cleared once it can apply.
        scrollToTab()
        val action = pendingTabSwap ?: return
        if (isReadyForRows()) pendingTabSwap = null
        applyPendingSwap(action)
    }

    fun selectTab(requested: String?) {
        val isInitialLoad = requested == null && awaitingTabRestore && currentSelection == null
        awaitingTabRestore = false
        // The saved tab is used only while nothing is selected yet.
        val itemId = requested ?: pendingTab.takeIf { currentSelection == null }
        val homeRouteOrCarousel = if (!carouselEnabled) itemId
        else if (itemId == null || itemId == "AudioHome.ForYou") browseHomePage() else itemId
        pendingTab = null

        val searchOpen = isSearchOpen()
        // Search closes on any selection except the initial restore, which keeps a saved open
        // search.
        if (searchOpen && !isInitialLoad) {
            setSearchOpen(false)
        }

        // Reselecting the tab that is already shown and loaded stops here, after search has been
        // closed.
        if (homeRouteOrCarousel != null && homeRouteOrCarousel == currentSelection?.tab && tabLoaded) {
            return
        }

        tabId = homeRouteOrCarousel
        savedState.set("tab", homeRouteOrCarousel)
        // Marks when this switch began. applyPendingSwap reports it later.
        lastSwapAt = now()
        val tab = tabId
        viewModelScope.launch(block = SuspendAction(this, tab, null, 13) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Runs action inside a coroutine. Its result is handled only if it is a List; any other result
     * is dropped.
     */
    fun dispatchAction(action: () -> Any?) {
        viewModelScope.launch { (action() as? List<Any?>)?.let { handleEvents(it) } }
    }

    /**
     * Builds one tile per item in the row. Each tile gets a shape from the memo or the core, a
     * caption through the text memo when the item has tags, and a key unique within this row.
     */
    fun mapRowItems(
        rowDef: TrackRecord
    ): ImmutableList<Tile> {
        val set = HashSet<String>()
        var emptyRow: TrackRecord? = null
        return (rowDef.arrayList as List<Item>).map { item ->
            // Tile shapes are cached per row shape and the item's size hint.
            val shapeKey = Pair(rowDef.trackKind, item.hint)
            val shapes = tileShapes
            val tileShape = shapes[shapeKey] ?: run {
                // One item-free copy of the row is built lazily and shared by every shape lookup
                // in this call.
                val baseRow = emptyRow ?: TrackRecord(rowDef.str, rowDef.str2, rowDef.str3, ArrayList<Item>(), rowDef.trackKind, rowDef.trackDetails).also { emptyRow = it }
                tileShapeOfItem(baseRow, item).also { shapes[shapeKey] = it }
            }

            val wide = tileShape == TileShape.WIDE
            val raw = item.tags
            var caption = item.image
            val scale = analytics.tile
            val memo = this.textCache
            val memoEntries = memo.entries
            if (raw.isNotEmpty()) {
                val cacheKey = CacheKey(raw, scale)
                val cached = memoEntries[cacheKey]
                if (cached == null) {
                    caption = memo.compute(raw, caption, scale)
                    // Captions are stored under the tags and the scale, so a different scale
                    // misses the memo and is computed again.
                    memoEntries[cacheKey] = caption
                } else {
                    caption = cached
                }
            }

            val id = item.id
            val key = distinctKey(id, set)
            val title = item.title
            // Falls back to secondaryText only when subtitle is empty.
            val subtitle = item.subtitle.ifEmpty { item.secondaryText }

            // Wide tiles show primaryText as their image; all other shapes use the caption.
            val image = if (wide) item.primaryText else caption

            val isStation = item.category.run {
                equals("station", ignoreCase = true) || equals("radio", ignoreCase = true)
            }
            val explicit = item.highlighted

            val isLink = item.context == "LINK"

            Tile(id, title, image, wide, isStation, explicit, isLink, key, subtitle, caption, tileShape)
        }.toImmutableList()
    }

    /** [id] as the tile's key, or `id#n` with the first n not yet in [taken] when the row repeats an item. */
    fun distinctKey(id: String, taken: MutableSet<String>): String {
        var key = id
        var n = 1
        // For example, ids a, a, a become the keys a, a#1, a#2.
        while (!taken.add(key)) key = "$id#${n++}"
        return key
    }

    /**
     * Asks the core whether a tap soon after the row's last swap should be ignored. A row with no
     * swap time passes -1. The action runs only when the core returns zero.
     */
    fun handleRowTap(rowId: String, action: () -> Unit) {
        val token = rowSwappedAt[rowId] ?: -1L
        val now = now()
        val status = UniffiRustCallStatus()
        val shouldSkipTap = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_row_tap_after_swap_ignored(
            token,
            now,
            status,
        )
        checkCallStatus(CallErrorHandler.INSTANCE, status)

        if (shouldSkipTap != 0.toByte()) {
            Log.i("HomeScreen", "tap ignored: the row's items changed under it a moment ago (ROW-PG-06)")
            return
        }
        action()
    }

    /**
     * Wall-clock time, unlike now(), which reads the monotonic clock.
     */
    fun nowMillis(): Long = System.currentTimeMillis()
}
