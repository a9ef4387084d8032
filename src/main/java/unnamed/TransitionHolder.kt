package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/**
 * A transition toward [target]: [current] is where it stands, [continuation] the waiter to resume
 * when it gets there, [observer] watches the reads of [onChange] (the target) under
 * ObserverCallbacks.changed.
 */
class TransitionHolder(@JvmField val target: State<Any?>) {
    @JvmField var observer: SnapshotStateObserver? = null
    @JvmField val onChange: () -> Unit = { target.value }
    @JvmField val mutex = Mutex()
    @JvmField var current: Any? = null
    @JvmField var continuation: Continuation<Any?>? = null
}
