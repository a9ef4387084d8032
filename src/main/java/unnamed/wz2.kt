/*
 * For type 1 events while the overlay is visible, triggers the hide action if the first change
 * lies inside neither bound.
 */
package unnamed

/**
 * VisibilityWatcher - auto-hide logic
 */
class VisibilityWatcher(
    private val overlayState: VisibilityOwner,
    private val leftBound: Item,
    private val rightBound: Item,
) {

    suspend fun run(scope: DensityDelegate) {
        while (true) {
            val event = scope.awaitEvent(EventPass.Initial)
            if (event.type == 1 && (overlayState.visible.value as Boolean)) {
                val position = event.changes.first().position
                // Truncates the packed float x and y to whole numbers and repacks them as two
                // ints, x in the upper 32 bits.
                val point = (Float.fromBits((position shr 32).toInt()).toInt().toLong() shl 32) or
                        (Float.fromBits(position.toInt()).toInt().toLong() and 0xFFFFFFFFL)

                if (!leftBound.contains(point) && !rightBound.contains(point)) {
                    overlayState.hideAction?.trigger()
                }
            }
        }
    }
}
