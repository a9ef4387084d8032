/*
 * Tracks the pointer that went down and reports false once it lifts or strays beyond threshold
 * from its down position; nothing here reports true.
 */
package unnamed

class ThresholdWatcher(
    private val threshold: Float,
    private val resultSink: Function1<Boolean, Unit>,
) {
    suspend operator fun invoke(scope: DensityDelegate) {
        val down = PointerGestures.awaitDown(scope)
        while (true) {
            val event = scope.awaitEvent(EventPass.Main)
            // An event without that pointer ends the watch with no report.
            val change = event.changes.find { PointerIds.same(it.id, down.id) } ?: return
            if (!change.pressed || Offsets.length(Offsets.subtract(change.position, down.position)) > threshold) {
                resultSink.invoke(false)
                return
            }
        }
    }
}
