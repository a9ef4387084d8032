/*
 * Runs one scroll-into-view animation on the node's scroller at default priority and passes the
 * current job to the animation block. The node's animating flag is true only while the scroll
 * runs. The finally step always clears animating and tracking and settles the pending requests,
 * whether the scroll finished or was cancelled.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

class ScrollAnimationLauncher(
    private val node: ScrollIntoViewNode,
    private val animation: ScrollAnimationState,
    private val spec: ScrollSpec,
    private val target: Long
) {
    suspend fun run(scope: CoroutineScope) {
        val requests = node.requests
        var cancellation: CancellationException? = null
        val job = currentJobOf(scope.coroutineContext)
        try {
            try {
                node.animating = true
                node.scroller.scroll(
                    ScrollPriority.Default,
                    ScrollAnimationBlock(animation, node, spec, target, job, null)
                )
                // Reached only when the scroll returns without throwing.
                requests.resumeAll()
            } catch (e: CancellationException) {
                // The cause is stored before it is rethrown, so the finally step can see it.
                cancellation = e
                throw e
            }
        } finally {
            node.animating = false
            // pending requests are cancelled with the cause, or released when the animation finished
            requests.cancelAll(cancellation)
            node.tracking = false
        }
    }
}
