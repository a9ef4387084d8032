package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * One queued bring-into-view request (SuspendingTask 5): the rect to bring into view, read again
 * as the content moves, and the caller's continuation, resumed once the rect is in view.
 */
class ViewRequest(@JvmField val bounds: Function0<Any?>, @JvmField val continuation: CancellableContinuation<Unit>)
