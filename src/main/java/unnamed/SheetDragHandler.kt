package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity

/**
 * The up-next bottom sheet's nested-scroll connection (nestedScroll with no dispatcher): a downward
 * fling that the list inside leaves over, because it is already at its top, dismisses the sheet
 * through the latest onDismiss that [onDismiss] holds. As a modifier element it marks the sheet's
 * node; the runtime's lists don't scroll by touch yet, so until they do nothing flings into it and
 * the sheet's drag handler (PointerInputHandler2) dismisses it.
 */
class SheetDragHandler(private val onDismiss: MutableValue) : NestedScrollConnection, Modifier {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (available.y <= 0f) {
            return Velocity.Zero
        }
        (onDismiss.getValue() as Function0<*>).invoke()
        return available
    }
}
