package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/**
 * A state that can be sought toward a target: targetHolder holds the state it stands at,
 * stateHolder the one it heads for, fractionHolder how far it has come (0 to 1). The suspending
 * steps take the caller's continuation, as the seek body calls them.
 */
class SeekableState(initial: Any?, @JvmField var durationNanos: Long) {
    @JvmField val targetHolder: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val stateHolder: MutableState<Any?> = mutableStateOf(initial)
    @JvmField val fractionHolder: MutableFloatState = mutableFloatStateOf(0.0f)
    @JvmField val mutex = Mutex()
    @JvmField var pendingTarget: Any? = initial
    @JvmField var lastFrameNanos = Long.MIN_VALUE
    @JvmField var animation: SeekAnimation? = null
    @JvmField val frameCallback: Function1<Long, Unit> = { lastFrameNanos = it }

    fun endAllAnimations() {
        animation = null
    }

    fun setFraction(fraction: Float) {
        fractionHolder.floatValue = fraction
    }

    fun snapTo(state: Any?) {
        targetHolder.value = state
    }

    fun awaitFrames(continuation: Continuation<Any?>): Any? = start(continuation) { withFrameNanos(frameCallback) }

    /** Lets a running animation reach its end before the next seek starts. */
    fun settle(continuation: Continuation<Any?>): Any? = start(continuation) { if (animation != null) animate() }

    fun runAnimation(continuation: Continuation<Any?>): Any? = start(continuation) { animate() }

    /** The seek is done: the target is no longer pending. */
    fun finish(continuation: Continuation<Any?>): Any? = start(continuation) { pendingTarget = stateHolder.value }

    private suspend fun animate() {
        // The last frame time is cleared when the run ends, so an idle gap before the next run is
        // not counted as play time.
        try {
            while (true) {
                val running = animation ?: return
                val frameNanos = withFrameNanos { it }
                val previous = lastFrameNanos
                lastFrameNanos = frameNanos
                if (previous != Long.MIN_VALUE) running.playTimeNanos += frameNanos - previous
                val progress = if (running.remainingNanos <= 0L) 1.0f else running.playTimeNanos.toFloat() / running.remainingNanos
                if (progress >= 1.0f) {
                    setFraction(1.0f)
                    running.complete = true
                    animation = null
                    return
                }
                setFraction(running.startFraction + (1.0f - running.startFraction) * progress)
            }
        } finally {
            lastFrameNanos = Long.MIN_VALUE
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(continuation: Continuation<Any?>, block: suspend () -> Unit): Any? =
        (block as Function1<Continuation<Any?>, Any?>).invoke(continuation)

    companion object {
        @JvmField val targetVector = AnimationVector1D(1.0f)
        @JvmField val zeroVector = AnimationVector1D(0.0f)
    }
}
