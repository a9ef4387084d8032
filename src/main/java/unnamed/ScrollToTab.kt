package unnamed

import com.amazon.audiohome.core.CoreBindingsKt

/** Reports to BI that [page]'s tab appeared in the nav bar at [position], once its rows can show. */
class ScrollToTab(
    val reporter: FileCache,
    val page: HomePage,
    val position: Int,
) : () -> Unit {
    override fun invoke() {
        (reporter.source as Scope).dispatchListener(CoreBindingsKt.biNavBarItem(InteractionType.APPEAR, page.tab, position))
    }
}
