/*
 * Drives a search page by keeping a SearchSession from the native core, turning its view snapshots
 * into the SearchResultsData the page observes, and saving the query and selected filter in
 * SavedStateHandle so they survive recreation. Typed text goes to sendTypedQuery, where the
 * session decides whether to search now or after a delay. search then starts or retries the
 * request in the core. Any TrackInfo it returns is fetched by loadResults and folded back into the
 * session. Each direct native call is bracketed by the session's call counter, and refreshState
 * rebuilds the page state after each step that changes the session.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.OptionalTrackInfoConverter
import com.amazon.audiohome.core.NullableSearchScopeConverter
import com.amazon.audiohome.core.RustBufferAllocator
import com.amazon.audiohome.core.SearchSession
import com.amazon.audiohome.core.TypedOutcomeConverter
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import com.amazon.audiohome.core.checkCallStatus
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class SearchPageViewModel(
    private val searchRepository: SearchClient,
    private val configProvider: TileLaunchController,
    private val savedState: SavedStateHandle,
    appScope: AppScope,
    val context: FocusTarget,
    private val locale: ArtWant,
) : ViewModel(appScope) {

    /**
     * The search session backing the page: the query box, the typed text and
     * the results all go through it.
     */
    var session = SearchSession()

    // Last request id handed out for a query that is not typed.
    private var requestCounter: Long = 0
    /**
     * Starts with an empty query, revision 0, IDLE kind and no groups, filters or selected filter.
     */
    private val _state = MutableStateFlow(
        SearchResultsData("", 0L, SearchKind.IDLE, "", persistentListOf(), null, persistentListOf())
    )

    /** The read-only state snapshot the page renders. */
    val stateFlow: StateFlow<SearchResultsData> = _state.asStateFlow()

    /** Whether the keyboard is raised when the page opens. */
    val shouldRaiseKeyboard: Boolean

    /**
     * Holds the one pending or running search; each new search or keystroke cancels it first, so
     * only the latest query finishes.
     */
    var searchJob: Job? = null

    init {
        // A short-lived session decides how focus is handled on entry.
        val raise = SearchSession().use { ys -> ys.focusOnEnter(context) }
        // The temporary session from `use` is closed as soon as focusOnEnter returns; only the
        // answer is kept.
        shouldRaiseKeyboard = raise == KeyboardFocusMode.RAISE_KEYBOARD

        // A saved query (and filter) is restored and searched again.
        val query = savedState.get<String?>("query")
        // A null or empty saved query skips the restore, so a fresh page stays IDLE.
        if (query?.isNotEmpty() == true) {
            // The filter is restored before the search so the first refreshState already shows
            // only that group.
            savedState.get<String?>("filter")?.let { session.selectFilter(it) }
            updateQuery(query, false)
            scheduleSearch(query)
        }
    }

    /**
     * Rebuilds the state from the session's `view()` snapshot, keeping the
     * current `query` and `queryRevision`. Only the groups matching the selected
     * filter are shown; the selected filter is saved.
     */
    fun refreshState() {
        val view = session.view()
        val groups = view.items
        val selectedFilter = view.label
        val visibleGroups = mutableListOf<SearchSection>()

        for (group in groups) {
            // Every item of view.items is treated as a SearchSection; any other type fails this
            // cast.
            group as SearchSection
            if (selectedFilter == null || group.title == selectedFilter) {
                visibleGroups.add(group)
            }
        }
        // The saved filter is only written when it changed; null is saved too, so clearing the
        // filter also clears the restored value.
        if (selectedFilter != savedState.get<String?>("filter")) {
            savedState.set("filter", selectedFilter)
        }

        _state.update { current ->
            // ids of all groups, offered as filters
            val groupIds = view.items.map { (it as SearchSection).title }.toImmutableList()

            val resolvedGroups = visibleGroups.map { g ->
                // Without a filter, tracks and programs show 5 rows per group, other groups 12.
                val groupLimit = when (g.title) {
                    "TRACK", "PROGRAM" -> 5
                    else -> 12
                }
                // The row limit only applies to the unfiltered page: an 8-item TRACK group shows 5
                // rows there, and all 8 once TRACK is the selected filter.
                val rows = if (selectedFilter == null) g.items.take(groupLimit) else g.items
                val isArtist = g.title == "ARTIST"
                val items = rows.map {
                    it as Item
                    // An empty subtitle falls back to the item's secondary text.
                    val subtitle = it.subtitle.ifEmpty { it.secondaryText }
                    val artUrl = ImageUrls.pick(it.tags, it.image, locale.row)
                    SearchResultItem(it.id, it.title, subtitle, it.highlighted, artUrl, g.title == "STATION")
                }.toImmutableList()
                SearchSection(g.title, items, isArtist)
            }

            current.copy(
                kind = view.kind,
                id = view.id,
                filters = groupIds,
                selectedFilter = view.label,
                groups = resolvedGroups.toImmutableList(),
            )
        }
    }

    /** Narrows the results to one category (null shows them all) and shows the new state. */
    fun selectFilter(filter: String?) {
        session.selectFilter(filter)
        refreshState()
    }

    suspend fun search(query: String?) {
        // A null query counts as a retry of the current state id; when both that id and the query
        // are blank, the kind is left unchanged instead of LOADING.
        if ((query ?: _state.value.id).isNotBlank()) {
            _state.update { current -> current.copy(kind = SearchKind.LOADING) }
        }

        // The time limit for resolving the search scope is read from the core on every search, and
        // its call status is checked before the value is used.
        val timeoutStatus = UniffiRustCallStatus()
        val launchTimeoutMs =
            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_launch_timeout_ms(timeoutStatus)
        checkCallStatus(CallErrorHandler.INSTANCE, timeoutStatus)

        // `null` means no search scope was resolved for the account's marketplace in time.
        val searchScope = withTimeoutOrNull(launchTimeoutMs) { searchRepository.search() }
        if (searchScope == null) {
            Log.i("SearchPage", "no search scope for the account's marketplace: not sending")
        }

        val session = this.session
        // A null query retries the session's last search, and a non-null one starts a new search.
        // Both return an optional TrackInfo, and null means nothing is left to fetch.
        val hy = if (query == null) {
            val cleanable = session.cleaner
            val callCounter = session.callCounter
            // The counter is raised by compare-and-set and never from 0 (already destroyed) or
            // Long.MAX_VALUE. This keeps the native handle alive for the length of the call.
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException(
                        SearchSession::class.java.simpleName + " object has already been destroyed"
                    )
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        SearchSession::class.java.simpleName + " call counter would overflow"
                    )
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val buffer = try {
                val pointer = session.cloneHandle()
                val status = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_retry(
                    pointer,
                    NullableSearchScopeConverter.INSTANCE.lower(searchScope),
                    status,
                )
                checkCallStatus(CallErrorHandler.INSTANCE, status)
                result
            } finally {
                // Whichever caller brings the count back to 0 runs the cleaner, so a session
                // destroyed mid-call is freed only after this call ends.
                if (callCounter.decrementAndGet() == 0L) {
                    cleanable?.clean()
                }
            }
            OptionalTrackInfoConverter.INSTANCE.lift(buffer) as TrackInfo?
        } else {
            val cleanable = session.cleaner
            val callCounter = session.callCounter
            do {
                val count = callCounter.get()
                if (count == 0L) {
                    throw IllegalStateException(
                        SearchSession::class.java.simpleName + " object has already been destroyed"
                    )
                }
                if (count == Long.MAX_VALUE) {
                    throw IllegalStateException(
                        SearchSession::class.java.simpleName + " call counter would overflow"
                    )
                }
            } while (!callCounter.compareAndSet(count, count + 1L))
            val buffer = try {
                val pointer = session.cloneHandle()
                val status = UniffiRustCallStatus()
                val encoder = Charsets.UTF_8.newEncoder()
                encoder.onMalformedInput(CodingErrorAction.REPORT)
                // REPORT makes malformed input throw during encoding. That throw happens inside
                // the try, so the counter is still decremented.
                val bytes = encoder.encode(CharBuffer.wrap(query))
                // The buffer is sized to the exact UTF-8 byte count. For example, "café" needs 5
                // bytes although it has 4 characters.
                val queryBuffer = RustBufferAllocator.allocRustBuffer(bytes.limit().toLong())
                queryBuffer.asByteBuffer()!!.put(bytes)
                val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_start(
                    pointer,
                    queryBuffer,
                    NullableSearchScopeConverter.INSTANCE.lower(searchScope),
                    status,
                )
                checkCallStatus(CallErrorHandler.INSTANCE, status)
                result
            } finally {
                if (callCounter.decrementAndGet() == 0L) {
                    cleanable?.clean()
                }
            }
            OptionalTrackInfoConverter.INSTANCE.lift(buffer) as TrackInfo?
        }
        refreshState()
        // The state is refreshed before fetching so the page reflects the session's new state
        // before the results arrive.
        hy?.let { loadResults(it) }
    }

    private fun scheduleSearch(query: String) {
        searchJob?.cancel()
        // The search runs in viewModelScope, so it is also cancelled when the ViewModel is
        // cleared.
        searchJob = viewModelScope.launch {
            search(query)
        }
    }

    /**
     * Fetches the results for `hy` and hands them to the session. A failed
     * fetch is reported to the session instead; cancellation propagates.
     * The state is refreshed only when the session took the outcome.
     */
    suspend fun loadResults(hy: TrackInfo) {
        val started = SystemClock.elapsedRealtime()
        // accepted is the session's answer, from fold on success or fail on error, as to whether
        // it took the outcome.
        val accepted = try {
            val session = this.session
            val callId = hy.id
            val body = searchRepository.fetch(hy)
            session.fold(callId, body)
        } catch (e: CancellationException) {
            // A cancelled search is not a failure.
            throw e
        } catch (e: DcpRequestException) {
            CommonUtils.logWarning("search failed: ", ThrowableText.describe(e), "SearchPage")
            // The request's reason is passed on only when it is a SearchFailure; any other reason
            // becomes null, the same as an unexpected exception.
            session.fail(hy.id, e.reason as? SearchFailure)
        } catch (e: Exception) {
            CommonUtils.logWarning("search failed: ", ThrowableText.describe(e), "SearchPage")
            session.fail(hy.id, null)
        }
        if (!accepted) {
            return
        }
        refreshState()
        val s = _state.value
        // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock
        // changes.
        val ms = SystemClock.elapsedRealtime() - started
        Log.i("SearchPage", "search: ${s.kind}, ${s.groups.size} group(s) in $ms ms")
    }

    fun updateQuery(query: String, isCompletion: Boolean) {
        savedState.set("query", query)
        _state.update { current ->
            val requestId = if (isCompletion) {
                current.queryRevision
            } else {
                // Untyped queries get a fresh revision: with the counter at 3, the next one
                // becomes revision 4. Typed queries keep the current revision.
                ++requestCounter
                requestCounter
            }
            current.copy(query = query, queryRevision = requestId)
        }
    }

    /**
     * A keystroke is reported to the session as typed text; the outcome decides
     * whether the search starts now (`ImmediateSearch`) or later (`DelayedSearch`).
     */
    fun sendTypedQuery(query: String) {
        // The query is stored and shown before the core is asked, so the text box state never
        // waits on the search decision.
        updateQuery(query, true)
        // The previous search or pending delay is cancelled before the new decision, so a slower
        // earlier query cannot overwrite this one.
        searchJob?.cancel()

        val session = this.session
        val cleanable = session.cleaner
        val callCounter = session.callCounter
        do {
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(
                    SearchSession::class.java.simpleName + " object has already been destroyed"
                )
            }
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(
                    SearchSession::class.java.simpleName + " call counter would overflow"
                )
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val buffer = try {
            val pointer = session.cloneHandle()
            val status = UniffiRustCallStatus()
            val encoder = Charsets.UTF_8.newEncoder()
            encoder.onMalformedInput(CodingErrorAction.REPORT)
            val bytes = encoder.encode(CharBuffer.wrap(query))
            val queryBuffer = RustBufferAllocator.allocRustBuffer(bytes.limit().toLong())
            queryBuffer.asByteBuffer()!!.put(bytes)
            val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_searchsession_typed(
                pointer,
                queryBuffer,
                status,
            )
            checkCallStatus(CallErrorHandler.INSTANCE, status)
            result
        } finally {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }

        // Each keystroke cancels the previous job, so a delayed search runs only if no further
        // text arrives within delayMs. For example, with 300 ms, typing "a" then "ab" 100 ms apart
        // searches only "ab".
        when (val outcome = TypedOutcomeConverter.INSTANCE.lift(buffer)) {
            is ImmediateSearch -> scheduleSearch(query)
            is DelayedSearch -> {
                // Search once the delay the core asked for has passed.
                searchJob = viewModelScope.launch {
                    delay(outcome.delayMs)
                    search(query)
                }
            }
        }
    }
}
