package unnamed

/** A drag that ended: its velocity (x and y packed as float bits) and whether its axis is reversed. */
class ChatActions(@JvmField val velocity: Long, @JvmField val reverse: Boolean)
