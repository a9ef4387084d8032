package unnamed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

object DelayedTaskCoroutine {
    suspend fun runToken(holder: ValueHolder4): Any? {
        // Throws ClassCastException if the source does not hold a MapAuthManager.
        val keyState = (holder.source.get() as MapAuthManager).keyStateView
        return keyState.filterNotNull().first()
    }

    /**
     * Performs the same wait as runToken, run through runSuspendedWithDelay with 2000 ms.
     */
    suspend fun runDelayed(holder: ValueHolder4): Any? = runSuspendedWithDelay(2000L) {
        val keyState = (holder.source.get() as MapAuthManager).keyStateView
        keyState.filterNotNull().first()
    }
}
