/*
 * Turns a subscriber count into sharing commands for a shared flow. A positive count emits START
 * and ends. A count of zero or less runs a delay of 0, emits STOP, then waits with a delay of
 * Long.MAX_VALUE before emitting STOP_AND_RESET_REPLAY_CACHE, so the reset follows only if that
 * wait returns. label records which emit or delay is pending, and sharing holds the command sink
 * across suspensions.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

class SharingStartedCoroutine(
    @JvmField val owner: SharingOwner,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    @JvmField var label = 0
    @JvmField var sharing: CommandSink? = null
    @JvmField var subscriptionCount = 0

    /**
     * Each call builds a new instance carrying the sink and count, so separate calls keep separate
     * state.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val sink = p1 as CommandSink
        val count = (p2 as Number).toInt()
        val continuation = SharingStartedCoroutine(owner, p3 as Continuation<Any?>)
        continuation.sharing = sink
        continuation.subscriptionCount = count
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val sharing: CommandSink?
        val suspendedMarker: Any = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                FailureUtils.throwOnFailure(result)
                sharing = this.sharing
                if (this.subscriptionCount > 0) {
                    this.label = 1
                    if (sharing!!.emit(ShareCommand.START, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                    return Unit
                }
                this.sharing = sharing
                this.label = 2
                // Label 2 resumes after this delay and falls through to stopAndResume.
                if (CoroutineUtils.delay(0L, this) === suspendedMarker) {
                    return suspendedMarker
                }
            }
            1 -> {
                FailureUtils.throwOnFailure(result)
                return Unit
            }
            2 -> {
                // Labels 2, 3 and 4 reload the sink saved before suspending, then continue with
                // the step that follows.
                sharing = this.sharing
                FailureUtils.throwOnFailure(result)
            }
            3 -> {
                sharing = this.sharing
                FailureUtils.throwOnFailure(result)
                return afterDelay(sharing, suspendedMarker)
            }
            4 -> {
                sharing = this.sharing
                FailureUtils.throwOnFailure(result)
                return resetReplayCache(sharing, suspendedMarker)
            }
            5 -> {
                FailureUtils.throwOnFailure(result)
                return Unit
            }
            else -> {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return stopAndResume(sharing, suspendedMarker)
    }

    private fun stopAndResume(sharing: CommandSink?, suspendedMarker: Any): Any? {
        this.sharing = sharing
        this.label = 3
        if (sharing!!.emit(ShareCommand.STOP, this) === suspendedMarker) {
            return suspendedMarker
        }
        return afterDelay(sharing, suspendedMarker)
    }

    private fun afterDelay(sharing: CommandSink?, suspendedMarker: Any): Any? {
        this.sharing = sharing
        this.label = 4
        // Because this delay is Long.MAX_VALUE, the reset below runs only if this wait returns.
        if (CoroutineUtils.delay(Long.MAX_VALUE, this) === suspendedMarker) {
            return suspendedMarker
        }
        return resetReplayCache(sharing, suspendedMarker)
    }

    private fun resetReplayCache(sharing: CommandSink?, suspendedMarker: Any): Any? {
        // The sink reference is dropped before the last emit, since no later step reads it.
        this.sharing = null
        this.label = 5
        if (sharing!!.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspendedMarker) {
            return suspendedMarker
        }
        return Unit
    }
}
