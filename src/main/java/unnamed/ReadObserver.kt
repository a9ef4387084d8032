package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Read tracking of a snapshot-state producer (WorkerContinuation kind 7, the snapshotFlow body):
 * [handle] holds the [TrackingHandle] that records which states the last read touched and signals
 * the channel when an applied snapshot changes one of them.
 */
class ReadObserver {
    @JvmField
    var handle: Any? = null

    /** Runs [producer] in a read-only snapshot, recording its reads for change signals on [signals]. */
    fun readTracked(signals: Channel<Any?>, producer: Function0<Any?>?): Any? {
        return (handle as TrackingHandle).read(signals, producer!!)
    }
}
