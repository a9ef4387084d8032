package unnamed

/**
 * Turns drag moves (packed offsets: x high, y low) into scroll amounts along one axis and back,
 * flipping the sign when the scroll runs reversed.
 */
class ScrollLogic(@JvmField val horizontal: Boolean, @JvmField val reversed: Boolean) {
    fun offsetToFloat(offset: Long): Float =
        Float.fromBits((if (horizontal) offset shr 32 else offset and 0xffffffffL).toInt())

    /** The part of a scroll result that was consumed along the axis. */
    fun offsetToConsumed(offset: Long): Float = offsetToFloat(offset)

    fun deltaToOffset(delta: Float): Long = if (horizontal) OffsetMath.pack(delta, 0.0f) else OffsetMath.pack(0.0f, delta)

    fun reverseDelta(delta: Float): Float = if (reversed) -delta else delta

    /** Where dispatched scrolls go: takes a delta along the axis and returns the part it consumed. */
    @JvmField var scrollScope: ((Float) -> Float)? = null

    /**
     * Hands [offset]'s delta along the axis (reversed when the scroll runs reversed) to [scope] and
     * returns the part it consumed as an offset; nothing is consumed without a scope.
     */
    fun dispatchScroll(scope: ((Float) -> Float)?, offset: Long, source: Int): Long =
        deltaToOffset(reverseDelta(scope?.invoke(reverseDelta(offsetToFloat(offset))) ?: 0.0f))

    fun reverseOffset(offset: Long): Long = if (!reversed) offset else OffsetMath.pack(
        -Float.fromBits((offset shr 32).toInt()),
        -Float.fromBits((offset and 0xffffffffL).toInt()),
    )
}
