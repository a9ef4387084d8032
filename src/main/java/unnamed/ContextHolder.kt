package unnamed

import androidx.compose.runtime.State

/**
 * What a visibility predicate reads: a snapshot of [source] and the current [selection]; it is only
 * evaluated while [visible] holds (SuspendingTask 1).
 */
class ContextHolder(@JvmField val source: Source, @JvmField val selection: State<Any?>, @JvmField val visible: State<Boolean>) {
    fun interface Source {
        fun snapshot(): Any?
    }
}
