package unnamed

/** What a drag's end flings: its handler takes the velocity (x and y packed as float bits). */
class FlingTarget(@JvmField val flingHandler: Handler) {
    fun interface Handler {
        fun fling(velocity: Long, isMouseWheel: Boolean)
    }
}
