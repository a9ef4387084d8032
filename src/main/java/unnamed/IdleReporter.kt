package unnamed

import android.util.Log
import javax.inject.Provider

/**
 * Reports that the user went idle (SuspendingTask 4): [tracker] turns the [clock]'s time into the
 * idle span since the last activity, and [report] logs it with its reason.
 */
class IdleReporter(@JvmField val tracker: Tracker, @JvmField val clock: Provider<*>) {
    class Tracker {
        @JvmField
        var lastActive: Long = 0L

        fun stampAt(time: Long): Long = time - lastActive
    }

    fun report(idleMillis: Long, reason: String) {
        Log.i("IdleReporter", "$reason after $idleMillis ms")
    }
}
