package unnamed

/**
 * Where a drag's scroll goes: scrollBy takes a move (packed offset) from [source] (1: the user's
 * drag) and returns the part that was consumed.
 */
interface DragScrollScope {
    fun scrollBy(source: Int, offset: Long): Long
}
