package unnamed

import androidx.compose.foundation.lazy.LazyListState
import java.util.HashMap
import kotlin.coroutines.coroutineContext

class PagedSource(
    private val layoutProvider: LazyListState,
    private val focusNavigator: FocusNavigator,
    @JvmField val pagingState: PagingStateHolder,
) {
    private val pageCache = HashMap<Int, FocusItem>()
    @JvmField val pageKeys = HashMap<Int, Any>()
    @JvmField var entries: List<PageEntry> = emptyList()
    @JvmField var isLoading = false
    @JvmField var isComplete = false

    private var delayPolicy: Function0<*> = NativeValueFactory(17)
    // The list's focus group: focus leaving it up or down makes the page shown now the current one.
    private val scope = ComposeUtils2.focusGroup(FocusPropertiesElement.focusProperties(EmptyModifier.INSTANCE,
        ActionCallback(this, 0)))

    // Waits up to three frames for the first page to take focus.
    suspend fun prefetchPages() {
        repeat(3) {
            val action: (Long) -> Unit = { }
            CoroutineUtils.frameClock(coroutineContext).withFrameNanos(action)
            if (focusNavigator.tryFocus(getPage(0))) return
        }
    }

    /**
     * Each index gets one target, created once and kept, so later changes to entries don't rekey
     * it.
     */
    fun getPage(i: Int): FocusItem = pageCache.getOrPut(i) {
        // An index outside entries still gets a cached target, keyed by an empty string.
        FocusItem(entries.getOrNull(i)?.key ?: "")
    }

    fun findCurrentPage(): FocusItem? {
        val info = layoutProvider.layoutInfo
        // Prefer the first item fully inside the viewport; otherwise use the first visible item,
        // or null if none.
        return (info.visibleItemsInfo.firstOrNull { item ->
            !item.offset.let { it < info.viewportStartOffset || it + item.size > info.viewportEndOffset }
        } ?: info.visibleItemsInfo.firstOrNull())?.let { item ->
            getPage(item.index)
        }
    }
}
