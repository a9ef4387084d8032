package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The pointer drag of an up-next row in reorder mode: a long press lifts the row (a selection
 * from its index in [rows]), the drag moves it by whole rows of [itemSize] pixels
 * (UpNextComposables.updateFocusOffset), and the release hands the move to [onMove]
 * (UpNextComposables.handleMove); a cancelled drag drops the selection. [kind] is the one its
 * caller passes.
 */
class DragStartHandler(
    private val row: UpNextRow,
    private val rows: MutableValue,
    private val selection: MutableValue,
    private val section: QueueState,
    private val onMove: Function2<*, *, *>,
    private val itemSize: FloatState,
    private val kind: Int
) : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope): Any? {
        scope.detectDragGesturesAfterLongPress(
            onDragStart = {
                val index = (rows.getValue() as List<*>).indexOf(row)
                if (index >= 0) {
                    selection.setValue(UpNextDragState(index, IntState(index), FloatState(0f), false))
                }
            },
            onDragEnd = { UpNextComposables.handleMove(section, onMove, selection, rows) },
            onDragCancel = { selection.setValue(null) },
            onDrag = { change, amount ->
                change.consume()
                val state = selection.getValue() as UpNextDragState?
                if (state != null) {
                    UpNextComposables.updateFocusOffset(state, amount.y, itemSize.get(), (rows.getValue() as List<*>).size)
                }
            }
        )
        return Unit
    }
}
