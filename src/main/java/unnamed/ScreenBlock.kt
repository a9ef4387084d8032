package unnamed

import kotlin.coroutines.Continuation

/**
 * Records a visible index range the home screen's lists report (SuspendingTask 7): the rows of the
 * vertical list when rowId is null, else the items of that row. The rows are then published again
 * with the new ranges.
 */
class ScreenBlock(
    @JvmField val controller: ScreenController,
    @JvmField val rowId: String?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val range = value as IntRange
        val model = controller.model
        if (rowId == null) {
            // -1 marks that no rows are visible.
            model.firstVisibleRow = if (range.isEmpty()) -1 else range.first
            model.lastVisibleRow = if (range.isEmpty()) -1 else range.last
        } else {
            model.visibleRanges[rowId] = range
        }
        model.publishRows()
        return Unit
    }
}
