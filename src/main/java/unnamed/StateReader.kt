package unnamed

/**
 * Reads a state for a snapshot reader, selected by [kind]: 0 the screen model's state (SuspendAction
 * kind 22 follows it with snapshotFlow), 10 the current value of a remembered state (the lyrics
 * tracker's close action).
 */
class StateReader(val kind: Int, val target: Any?) : () -> Any? {
    constructor(target: Any?, kind: Int) : this(kind, target)

    override fun invoke(): Any? = when (kind) {
        0 -> (target as ScreenModel).state
        else -> (target as MutableValue).value
    }
}
