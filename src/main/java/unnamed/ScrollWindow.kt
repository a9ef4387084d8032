package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

/**
 * The list a spring scroll moves ([state]) and the scroll scope its animation steps scroll
 * through ([scope]).
 */
class ScrollWindow(@JvmField val state: LazyListState, @JvmField val scope: ScrollScope) {

    fun lastVisibleIndex(): Int = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

    companion object {
        /**
         * Offset of the item at [index] from the list start: read from the layout when the item
         * is laid out, else estimated from the average visible item size (spacing included).
         */
        @JvmStatic
        fun distanceTo(window: ScrollWindow, index: Int): Float {
            val info = window.state.layoutInfo
            val visible = info.visibleItemsInfo
            if (visible.isEmpty()) {
                return 0.0f
            }
            val item = visible.firstOrNull { it.index == index }
            if (item != null) {
                return item.offset.toFloat()
            }
            val averageSize = visible.sumOf { it.size } / visible.size + info.mainAxisItemSpacing
            return (averageSize * (index - window.state.firstVisibleItemIndex)).toFloat() - window.state.firstVisibleItemScrollOffset
        }
    }
}
