/*
 * Follows one pointer from its first down press and turns mostly horizontal drags into scroll
 * deltas on gestureState. Until the drag leaves the touch slop nothing is consumed. Once scrolling
 * starts, every sample's position goes into pathBuilder's tracker and its scaled horizontal change
 * goes to applyDelta. On release, a speed taken from the tracked path is handed to a SmoothingJob
 * launched in coroutineScope.
 */
package unnamed

import kotlin.math.abs

internal class PathSmoother(
    private val speedFactor: Float,
    private val coroutineScope: WorkScope,
    private val gestureState: PlaybackControl,
    private val sessionHolder: GestureSessionHolder,
) {

    suspend fun invoke(session: PointerAwaitScope) {
        // The id of this down sample picks the pointer that is followed; other pointers in later
        // events are ignored.
        val down = DownDetection.awaitDown(session, 2)
        val touchSlop = session.configuration().touchSlop()
        val maxVelocity = session.configuration().maximumVelocity()
        val pathBuilder = PathBuilder(8)
        var isScrolling = false
        while (true) {
            val event = session.awaitEvent(PointerPass.Main)
            // If the followed pointer is absent from an event, tracking ends without launching a
            // settle.
            val currentSample = event.samples.firstOrNull { it.id == down.id } ?: return
            val position = currentSample.position
            if (!currentSample.pressed) {
                if (isScrolling) {
                    // The path's velocity is capped at maximumVelocity on both axes, then scaled
                    // by the same speedFactor that applyDelta receives.
                    val settle = VelocityValues.axisSpeed(pathBuilder.calculate(PackedPairs.of(maxVelocity, maxVelocity))) * speedFactor
                    CoroutineLauncher.launchCoroutine(coroutineScope, null, SmoothingJob(gestureState, sessionHolder, settle, null), 3)
                }
                return
            }
            if (!isScrolling) {
                // Before scrolling starts, a sample already consumed elsewhere ends tracking.
                if (currentSample.isConsumed()) return
                val downPosition = down.position
                // Packed positions keep x in the upper 32 bits and y in the lower 32 bits.
                val dx = Float.fromBits((position shr 32).toInt()) - Float.fromBits((downPosition shr 32).toInt())
                val dy = Float.fromBits((position and 0xffffffffL).toInt()) -
                    Float.fromBits((downPosition and 0xffffffffL).toInt())
                val absDx = abs(dx)
                val absDy = abs(dy)
                // Both axes must be under the slop to keep waiting. With slop 8, dx 10 and dy 12
                // leaves the slop, and since 12 is not above 10 × 1.5 = 15 it becomes a scroll; dy
                // 16 would end it.
                if (absDx < touchSlop && absDy < touchSlop) {
                    // still inside the touch slop, wait for the next event
                    continue
                }
                // Mostly vertical movement, or nothing to scroll: leave the gesture alone.
                if (absDy > absDx * 1.5f || !gestureState.canMoveForward() && !gestureState.canMoveBackward()) {
                    return
                }
                // The down sample is recorded first, so the velocity covers the motion from the
                // press onward.
                pathBuilder.tracker.addPosition(down.uptimeMillis, downPosition)
                isScrolling = true
            }
            pathBuilder.tracker.addPosition(currentSample.uptimeMillis, position)
            // Only the x half of the packed change is applied; vertical motion is dropped.
            val deltaX = Float.fromBits((PointerMath.positionChange(currentSample, false) shr 32).toInt())
            currentSample.consume()
            if (deltaX != 0.0f) {
                gestureState.applyDelta(speedFactor * deltaX)
            }
        }
    }
}
