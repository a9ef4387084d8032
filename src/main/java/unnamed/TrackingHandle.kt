package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

/**
 * The states read by the last tracked read, and the apply observer that sends each applied change
 * set touching one of them to the attached channel. Disposed once, when the reading body ends.
 */
class TrackingHandle {
    private val reads = HashSet<Any>()
    private var signals: SendChannel<Any?>? = null
    private var registration: ObserverHandle? = null

    fun read(signals: SendChannel<Any?>, producer: Function0<Any?>): Any? {
        synchronized(this) {
            this.signals = signals
        }
        if (registration == null) {
            registration = Snapshot.registerApplyObserver { changed, _ ->
                val target = synchronized(this) {
                    if (changed.any { it in reads }) this.signals else null
                }
                target?.trySend(changed)
            }
        }
        val readNow = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { readNow.add(it) }
        val value = try {
            snapshot.enter { producer.invoke() }
        } finally {
            snapshot.dispose()
        }
        synchronized(this) {
            reads.clear()
            reads.addAll(readNow)
        }
        return value
    }

    /** Stops sending change signals to [signals]. */
    fun detach(signals: SendChannel<Any?>) {
        synchronized(this) {
            if (this.signals === signals) {
                this.signals = null
            }
        }
    }

    fun dispose() {
        registration?.dispose()
        registration = null
    }
}
