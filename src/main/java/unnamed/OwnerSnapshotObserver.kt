package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/**
 * The owner's observer of snapshot state reads: a change reported to a scope's callback runs
 * right away on the thread that applied it.
 */
class OwnerSnapshotObserver {
    @JvmField
    val observer = SnapshotStateObserver { command -> command() }

    init {
        observer.start()
    }
}
