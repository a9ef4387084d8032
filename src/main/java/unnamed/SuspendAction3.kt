/*
 * Runs one of two owner steps in a scope: variant 0 calls ensurePending and any other value calls
 * releasePending.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendAction3(private val variant: Int, private val owner: PlaybackController3) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> owner.ensurePending()
            else -> owner.releasePending()
        }
    }
}
