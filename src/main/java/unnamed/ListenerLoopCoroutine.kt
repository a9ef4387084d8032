/*
 * Two endless suspend loops over a DensityDelegate: runMain keeps awaiting Main, and runInitial
 * consumes every listener in each Initial result's changes.
 */
package unnamed

object ListenerLoopCoroutine {
    suspend fun runMain(receiver: DensityDelegate) {
        while (true) {
            receiver.awaitMode(JobRef.Main)
        }
    }

    suspend fun runInitial(receiver: DensityDelegate) {
        var current = receiver.awaitMode(JobRef.Initial)
        while (true) {
            val listeners = current.changes
            for (listener in listeners) {
                listener.consume()
            }
            current = receiver.awaitMode(JobRef.Initial)
        }
    }
}
