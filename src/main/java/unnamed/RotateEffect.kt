package unnamed

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The X-Ray facts panel's rotation: unless paused or with fewer than two facts, it waits rotateMs
 * and shows the next fact (after the last, the first), stamping rotatedAt, which restarts it.
 */
internal class RotateEffect(
    private val rotator: XrayRotator,
    private val rotateMs: Long,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (rotator.paused.value == true || rotator.count < 2) return
        delay(rotateMs)
        rotator.index.value = (rotator.index.readInt() + 1) % rotator.count
        rotator.rotatedAt.value = SystemClock.uptimeMillis()
    }
}
