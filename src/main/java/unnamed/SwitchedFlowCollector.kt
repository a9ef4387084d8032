/*
 * Maps or filters each value by kind before passing it to delegate.
 */
package unnamed

class SwitchedFlowCollector(val delegate: ValueCollector, val kind: Int) : ValueCollector {

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // Emits true only when the state is not busy and its content has no error.
            0 -> {
                val state = value as StateCopy
                val ready = !state.busy && state.content.error == null
                this.delegate.emit(ready)
            }
            1 -> {
                val id = (value as NowPlayingState).id
                this.delegate.emit(id)
            }
            2 -> {
                // Null values are dropped.
                if (value != null) {
                    this.delegate.emit(value)
                }
            }
            3 -> {
                val metadata = (value as NowPlaying?)?.metadata
                this.delegate.emit(metadata)
            }
            4 -> {
                val flag = value as Boolean
                // Only false values pass through.
                if (!flag) {
                    this.delegate.emit(value)
                }
            }
            else -> {
                // Same mapping as kind 3, so a null NowPlaying emits null.
                val metadata = (value as NowPlaying?)?.metadata
                this.delegate.emit(metadata)
            }
        }
    }
}
