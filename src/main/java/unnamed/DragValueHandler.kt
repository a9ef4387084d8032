/*
 * Runs a drag gesture loop over the pointer input scope, sharing the listeners, step and nullable
 * drag value with it; however the loop ends, including by cancellation, a value still set is reset
 * to null and the primary listener is told null.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragValueHandler(
    private val primaryListener: ValueListener,
    private val secondaryListener: ValueListener,
    private val step: Float,
    private val dragValue: MutableState<Float?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        try {
            handleGestures(this, DragGestureLoop(primaryListener, secondaryListener, step, dragValue, null))
        } finally {
            // clear a value left over from an interrupted gesture
            if (dragValue.value != null) {
                dragValue.value = null
                primaryListener.update(null)
            }
        }
    }
}
