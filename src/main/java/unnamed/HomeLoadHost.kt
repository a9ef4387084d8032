package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screen a home load is applied to (SuspendAction kind 14): it loads the page for a request,
 * keeps the loaded tab bar, account, layout, promo and footer, the carousel position, the selected
 * tab with its focus and visited rows, publishes the header in [state], and renders the page.
 */
interface HomeLoadHost {
    /** The dispatcher the load runs on. */
    val ioDispatcher: CoroutineDispatcher
    var tabBar: TabBar?
    var accountId: String?
    var layout: Any?
    var promo: Any?
    var footer: Any?
    var carouselIndex: Int
    var carouselTitle: String?
    var carouselSubtitle: String?
    val state: MutableStateFlow<HomeLoadState>
    var selectedTabId: String?
    var focusedRow: Int
    var focusedColumn: Int
    val visitedRows: MutableSet<Any?>
    val tracker: RailTracker
    var lastPage: HomeLoadPage?

    suspend fun load(request: HomeRequest): HomeLoadResult

    fun runOnMain(task: HomeTask)

    fun onTabChanged()

    fun refreshTab()

    fun render(page: HomeLoadPage)

    fun updateFocus()
}

/** The home load itself (kind 0, the only one): the host loads the page for [request]. */
class HomeLoader(
    private val host: HomeLoadHost,
    private val request: HomeRequest,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = host.load(request)
}

/** Work the home load hands to the main thread; kind 3 lets For You feed an empty MINI carousel. */
data class HomeTask(val host: HomeLoadHost, val kind: Int)
