package unnamed

import java.util.HashMap
import kotlin.coroutines.coroutineContext

class PagedSource(
    private val layoutProvider: CountProvider,
    private val focusNavigator: FocusNavigator,
) {
    private val pageCache = HashMap<Int, FocusTarget>()
    @JvmField val pageKeys = HashMap<Int, Any>()
    private var entries: List<PageEntry> = emptyList()
    private var isLoading = false
    private var isComplete = false

    private var delayPolicy: Callback2 = NativeValueFactory(17)
    private val scope = Holders.of(ObjectUtils.bind(EmptyModifier,
        UpdateCallback(this, 0)))

    // Waits up to three frames for the first page to take focus.
    suspend fun prefetchPages() {
        repeat(3) {
            val action = AtomicAction(24)
            CoroutineUtils.frameClock(coroutineContext).withFrameNanos(action)
            if (focusNavigator.tryFocus(getPage(0))) return
        }
    }

    /**
     * Each index gets one target, created once and kept, so later changes to entries don't rekey
     * it.
     */
    fun getPage(i: Int): FocusTarget = pageCache.getOrPut(i) {
        // An index outside entries still gets a cached target, keyed by an empty string.
        FocusTarget(entries.getOrNull(i)?.key ?: "")
    }

    fun findCurrentPage(): FocusTarget? {
        val info = layoutProvider.layoutInfo()
        // Prefer the first item fully inside the viewport; otherwise use the first visible item,
        // or null if none.
        return (info.visibleItems.firstOrNull { item ->
            !item.offset.let { it < info.viewportStart || it + item.size > info.viewportEnd }
        } ?: info.visibleItems.firstOrNull())?.let { item ->
            getPage(item.index)
        }
    }
}
