/*
 * Tracks one pointer from press to release. After the first down event it stops early if the
 * matching enabled flag is off. Otherwise it follows that pointer's id, sets the shared dragging
 * state once the pointer moves past threshold, and on release sends a tap position to sink.
 * Dragging is always reset to false when the loop ends.
 */
package unnamed


private suspend fun positionWatcher(
    session: RequestContext,
    useSampling: Boolean,
    settings: GestureSettings,
    threshold: Float,
    sink: Function1<Any?, Any?>,
    scope: DensityDelegate
) {
    val dragging = session.dragging
    var thresholdCrossed = false

    val down = SessionProvider.awaitDown(scope, false, JobRef.Final)
    if (useSampling) {
        if (!session.config().swipe.enabled) {
            return
        }
    } else {
        if (!settings.current().enabled) {
            return
        }
    }

    try {
        while (true) {
            val event = scope.awaitMode(JobRef.Final)
            // The loop stops when the down pointer's id is missing from an event, and no tap is
            // reported then.
            val sample = event.changes.firstOrNull { it.id == down.id } ?: break

            if (
                !thresholdCrossed &&
                PointOffset.distance(PointOffset.minus(sample.position, down.position)) > threshold
            ) {
                dragging.setValue(true)
                thresholdCrossed = true
            }

            if (!sample.pressed) {
                // A quick release that never moved past the threshold counts as a tap.
                if (!thresholdCrossed && sample.uptimeMillis - down.uptimeMillis < 500L) {
                    sink.call(sample.currentPosition())
                }
                break
            }
        }
    } finally {
        dragging.setValue(false)
    }
}
