package unnamed

import kotlinx.coroutines.CoroutineScope

/** Hands both coordinates, packed into one long (x in the high 32 bits), to the target's offset state. */
fun packedFloatPairLambda(
    target: OffsetTarget,
    x: Float,
    y: Float,
): suspend CoroutineScope.() -> Unit = {
    val packedXY = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    applyOffset(target.offsetState, packedXY)
}
