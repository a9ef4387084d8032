package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Runs one load per key at a time in [scope]: callers asking for a key whose load is still
 * running wait for that load's result instead of starting another.
 */
class LoadFlight(val scope: CoroutineScope) {
    val running = HashMap<String, Deferred<Any?>>()

    suspend fun fetchOnce(key: String, load: suspend () -> Any?): Any? {
        val flight = synchronized(running) {
            running.getOrPut(key) {
                scope.async {
                    try {
                        load()
                    } finally {
                        synchronized(running) { running.remove(key) }
                    }
                }
            }
        }
        return flight.await()
    }
}
