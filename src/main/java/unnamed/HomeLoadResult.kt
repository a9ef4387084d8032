package unnamed

/**
 * What a home load is sent with: the carousel index shown ([selectedIndex]) and the ids of the
 * carousel items shown then, so the answer can tell whether the same items came back.
 */
data class HomeRequest(val selectedIndex: Int, val itemIds: List<Any?>)

/** A tab of the home tab bar. */
data class Tab(val id: String)

/** The home tab bar: its [tabs] (each a [Tab]) and the id of the selected one (empty: none). */
data class TabBar(val selectedId: String, val tabs: List<Any?>)

/** A loaded home page: its tab bar (null when the page has none) and its layout. */
data class HomeLoadPage(val tabBar: TabBar?, val layout: Any?)

/** The account a home page was loaded for: its id, sign-in, badge count and restriction. */
data class HomeAccount(val id: String?, val signedIn: Boolean, val badgeCount: Int, val restricted: Boolean)

/** The carousel contents that carry no items: none at all, or a MINI page with no items. */
enum class CarouselStates { NONE, MINI_EMPTY }

/** A carousel that shows only its [message] in place of items. */
data class CarouselMessage(val message: Any?)

/**
 * A carousel's items with their ids, its title and subtitle, the index to start at and the footer
 * shown under it.
 */
data class CarouselItems(
    val itemIds: List<Any?>,
    val items: List<Any?>,
    val title: String?,
    val subtitle: String?,
    val startIndex: Int,
    val footer: Any?,
)

/**
 * A home load's answer: the [page], its [account], the promo and footer, the header's chips, the
 * carousel content ([CarouselStates], [CarouselMessage] or [CarouselItems]) and the [request] it
 * answers.
 */
data class HomeLoadResult(
    val page: HomeLoadPage,
    val account: HomeAccount,
    val promo: Any?,
    val footer: Any?,
    val chips: Any?,
    val carousel: Any,
    val request: HomeRequest,
)

/** The state the home load publishes: the home header. */
data class HomeLoadState(val header: HomeHeader?)
