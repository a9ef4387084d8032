/*
 * Supplies frame timing to coroutines as a context element: dispatchSuspend suspends the caller
 * until a frame arrives and returns the R that onFrame produces from a Long frame value. The
 * constructor used sets kind, and kind decides how frameSource and frameState are read. Kind 0
 * uses a Choreographer with a UiFrameDispatcher that can batch callbacks. Kind 1 fans a
 * FrameTicker out through a FrameBroadcaster. Kind 2 holds callers at an AwaitGate before handing
 * off to another element.
 */
package unnamed

import android.view.Choreographer

import java.util.ArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameDispatchElement : CoroutineContext.Element {
    /**
     * Kind is 0, 1 or 2 and is fixed by the constructor used; dispatchSuspend casts frameSource
     * and frameState according to it, so the three fields must stay paired as the constructors set
     * them.
     */
    private val kind: Int
    private val frameSource: Any?
    private val frameState: Any?

    constructor(choreographer: Choreographer, dispatcher: UiFrameDispatcher) {
        this.kind = 0
        this.frameSource = choreographer
        this.frameState = dispatcher
    }

    constructor(ticker: FrameTicker) {
        this.kind = 1
        this.frameSource = ticker
        this.frameState = FrameBroadcaster()
    }

    constructor(delegate: FrameDispatchElement) {
        this.kind = 2
        this.frameSource = delegate
        this.frameState = AwaitGate()
    }

    suspend fun <R> dispatchSuspend(onFrame: (Long) -> R): R {
        return when (this.kind) {
            0 -> {
                val dispatcher = this.frameState as UiFrameDispatcher
                suspendCancellableCoroutine { co ->
                    val callback = ResumingFrameCallback(co, this, onFrame)
                    // When the dispatcher drives this same Choreographer, the callback joins its
                    // pending list, so many waiters in one frame share a single posted callback;
                    // frameScheduled, set under the lock, stops further posts while it stays true.
                    if (dispatcher.choreographer == this.frameSource as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.pendingFrameCallbacks.add(callback)
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.dispatchFrameCallback)
                            }
                        }
                        // The cancellation handler matches where the callback was queued: variant
                        // 0 gets the dispatcher, and the direct-post branch below uses variant 1
                        // with this element.
                        co.invokeOnCancellation(CancelHandler(0, dispatcher, callback))
                    } else {
                        (this.frameSource as Choreographer).postFrameCallback(callback)
                        co.invokeOnCancellation(CancelHandler(1, this, callback))
                    }
                }
            }
            1 -> {
                suspendCancellableCoroutine { co ->
                    val broadcaster = this.frameState as FrameBroadcaster
                    val awaiter = FrameAwaiter()
                    awaiter.continuation = co
                    awaiter.onFrame = onFrame
                    // Each call registers its own awaiter with the broadcaster for this ticker,
                    // and the returned handle is disposed if the coroutine is cancelled.
                    val handle = broadcaster.register(awaiter, this.frameSource as FrameTicker)
                    co.invokeOnCancellation(DisposeOnCancel(1, handle))
                }
            }
            else -> {
                // Wait until the gate is open, then hand the frame to the wrapped element
                val gate = this.frameState as AwaitGate
                // The gate's state is read under its lock; an open gate skips suspension and goes
                // straight to the wrapped element.
                val open = synchronized(gate.lock) {
                    gate.isOpen
                }
                if (!open) {
                    suspendCancellableCoroutine<Unit> { co ->
                        synchronized(gate.lock) {
                            val arrayList = gate.awaiters as ArrayList<Any?>
                            // The continuation stays suspended in the gate's awaiters list until
                            // it is resumed or cancelled, and only then does control reach the
                            // delegate.
                            arrayList.add(co)
                        }
                        co.invokeOnCancellation(CancelHandler(7, gate, co))
                    }
                }
                val delegate = this.frameSource as FrameDispatchElement
                // Elements can chain, because the delegate may itself be of any kind, including
                // another gated one.
                delegate.dispatchSuspend(onFrame)
            }
        }
    }

    /**
     * All three kinds report the same key, so adding any of them to a coroutine context replaces
     * an element already held under that key.
     */
    override val key: CoroutineContext.Key<*>
        get() = LayoutNodeProps.frameClockKey
}
