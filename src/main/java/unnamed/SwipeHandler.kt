package unnamed

import android.os.SystemClock
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp

/**
 * The X-Ray facts panel's swipe: a horizontal drag further than [threshold] (dp) shows the next
 * fact when it goes left and the previous one when it goes right (wrapping round), stamping the
 * rotation time so the rotation waits its full time again. Shorter drags change nothing.
 */
class SwipeHandler(private val threshold: Float, private val rotator: XrayRotator) : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope): Any? {
        var total = 0f
        scope.detectHorizontalDragGestures(
            onDragStart = { total = 0f },
            onDragEnd = {
                val limit = with(scope) { threshold.dp.toPx() }
                val step = if (total < -limit) 1 else if (total > limit) -1 else 0
                if (step != 0 && rotator.count > 0) {
                    rotator.index.value = Math.floorMod(rotator.index.readInt() + step, rotator.count)
                    rotator.rotatedAt.value = SystemClock.uptimeMillis()
                }
            },
        ) { change, dragAmount ->
            change.consume()
            total += dragAmount
        }
        return Unit
    }
}
