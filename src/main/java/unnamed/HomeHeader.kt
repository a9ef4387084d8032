package unnamed

/**
 * The home screen's header state: the selected tab's [title], whether the first tab is selected,
 * the [chips], the account's sign-in, badge count and restriction, the [carousel] (null when there
 * is none) and the number of tabs.
 */
data class HomeHeader(
    val title: String,
    val isFirstTabSelected: Boolean,
    val chips: Any?,
    val signedIn: Boolean,
    val badgeCount: Int,
    val restricted: Boolean,
    val carousel: CarouselState?,
    val tabCount: Int,
)
