package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The search page's taps: a tap outside the field's and the clear button's frames takes the focus
 * from the field (its view reports focus only on its own touches).
 */
class SearchTapHandler(
    private val fieldState: SearchFocusState,
    private val fieldFrame: PixelRect,
    private val clearFrame: PixelRect
) : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope): Any? {
        scope.detectTapGestures(onTap = { offset ->
            if (!inside(fieldFrame, offset.x, offset.y) && !inside(clearFrame, offset.x, offset.y)) {
                fieldState.setFocused(false)
            }
        })
        return Unit
    }

    private fun inside(frame: PixelRect, x: Float, y: Float): Boolean =
        x >= frame.left && x < frame.right && y >= frame.top && y < frame.bottom
}
