/*
 * Two delayed position handlers wait 50 ms, then unpack a Long that holds two ints (the high 32
 * bits first, the low 32 bits second) and push them into the view model. updatePositionTab applies
 * them only to the current tab. updatePositionRows stores or removes a row's position and may
 * dispatch a switch to the focused row.
 */
package unnamed

suspend fun updatePositionTab(actions: ItemActions, tabId: String, packed: Long) {
    ComposeUtils.delay(50L)
    val first = (packed shr 32).toInt()
    val last = packed.toInt()
    val viewModel = actions.viewModel
    if (tabId == viewModel.currentTabId) {
        viewModel.focusFirst = first
        viewModel.focusLast = last
        viewModel.publishRows()
    }
}

suspend fun updatePositionRows(actions: ItemActions, key: String, packed: Long) {
    ComposeUtils.delay(50L)
    val first = (packed shr 32).toInt()
    val second = packed.toInt()
    val viewModel = actions.viewModel
    val map = viewModel.rowStates
    // A negative first index removes the stored position; for example, packed = -1 gives first =
    // -1.
    if (first < 0) {
        map.remove(key)
    } else {
        map[key] = RowPosition(first, second, 1)
    }
    if (first >= 0 && viewModel.isReadyForRows()) {
        val row = viewModel.focusedRow() ?: return
        val entry = viewModel.getRailConfig().entries
            .firstOrNull { (it as RailEntry).id == key } as RailEntry? ?: return
        val rowItem = viewModel.toRowItem(entry) ?: return
        val controller = viewModel.rowController
        val position = RowPosition(first, second, 1)
        (controller.source as Scope).dispatch(SwitchRunnable(controller, row, rowItem, position, 0))
    }
}
