package unnamed

/**
 * One drag event of a scroll: its move [offset] (packed: x high, y low), when it happened
 * ([uptime], ms), and whether it ends the drag.
 */
class DragDelta(@JvmField val offset: Long, @JvmField val uptime: Long, @JvmField val isEnd: Boolean) {
    /** This move and [other]'s together, at [other]'s time; the drag ends if either ends it. */
    operator fun plus(other: DragDelta): DragDelta = DragDelta(
        OffsetMath.pack(
            Float.fromBits((offset shr 32).toInt()) + Float.fromBits((other.offset shr 32).toInt()),
            Float.fromBits((offset and 0xffffffffL).toInt()) + Float.fromBits((other.offset and 0xffffffffL).toInt()),
        ),
        other.uptime,
        isEnd || other.isEnd,
    )
}
