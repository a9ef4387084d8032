package unnamed

import androidx.compose.runtime.State

/**
 * What a visibility predicate reads: a snapshot of [source] and the current [selection].
 */
class ContextHolder(@JvmField val source: Source, @JvmField val selection: State<Any?>) {
    fun interface Source {
        fun snapshot(): Any?
    }
}
