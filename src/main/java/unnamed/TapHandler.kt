package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The X-Ray facts panel's tap: each tap pauses the rotation, or resumes it when paused (the
 * rotate effect restarts on the pause flag).
 */
class TapHandler(private val kind: Int, private val rotator: XrayRotator) : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope): Any? {
        scope.detectTapGestures(onTap = { rotator.paused.value = rotator.paused.value != true })
        return Unit
    }
}
