/*
 * A pointer input handler that runs a swipe gesture loop over the scope, passing it the threshold,
 * coroutine scope, gesture state and task queue it was built with.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class SwipeGestureHandler(
    private val threshold: Float,
    private val scope: CoroutineScope,
    private val state: GestureState,
    private val queue: TaskQueue
): PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        handleGestures(this, SwipeGestureLoop(threshold, scope, state, queue, null))
    }
}
