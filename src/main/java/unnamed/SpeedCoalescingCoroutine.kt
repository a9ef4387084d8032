/*
 * Timed follow-ups for NowPlayingViewModel run as suspend lambdas chosen by kind. Each one waits
 * with delay and then acts. Kind 0 refreshes the video chrome and control state, kind 1 takes the
 * due playback speed from a native SpeedCoalescer, and kind 2 ticks the seek hold. The speed path
 * guards the native handle with a call counter, so cleanup runs only after the last call in
 * flight.
 */
package unnamed

import android.os.SystemClock
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.OptionalDoubleConverter
import com.amazon.audiohome.core.SpeedCoalescer
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Now Playing's timed follow-ups, by kind: 0 ticks the video chrome at its recheck time, 1 takes the
 * coalesced speed once it is due, 2 runs the seek hold's next tick after its wait.
 */
class SpeedCoalescingCoroutine(
    @JvmField val delayMs: Long,
    @JvmField val owner: NowPlayingViewModel,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Starts the chosen body directly in the caller's continuation, so it returns either
     * COROUTINE_SUSPENDED or the body's result.
     */
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            when (kind) {
                0 -> owner.waitForFeedTimer(delayMs)
                1 -> owner.takeDueSpeed(delayMs)
                else -> owner.waitThenRun(delayMs)
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}

suspend fun NowPlayingViewModel.waitForFeedTimer(targetMonotonicMs: Long) {
    val now = SystemClock.elapsedRealtime()
    var waitMs = targetMonotonicMs - now
    // The wait has a floor of 16 ms; for example, a target already 5 ms in the past still waits 16
    // ms.
    if (waitMs < 16L) waitMs = 16L
    delay(waitMs)
    val t = SystemClock.elapsedRealtime()
    this.applyVideoState(videoChrome.tick(t))
    refreshControlState()
}

suspend fun NowPlayingViewModel.takeDueSpeed(targetMonotonicMs: Long) {
    delay(targetMonotonicMs)
    val speedCoalescer: SpeedCoalescer = getSpeedCoalescer()
    val nowMonotonicMs = SystemClock.elapsedRealtime()
    val cleanable = speedCoalescer.cleaner
    val callCounter = speedCoalescer.callCounter
    val message = SpeedCoalescer::class.java.simpleName
    // In this compare-and-set loop, a count of zero (destroyed) or Long.MAX_VALUE (would overflow)
    // fails. Otherwise the loop retries until its increment wins.
    while (true) {
        val state = callCounter.get()
        if (state == 0L) {
            Assert.fail("$message object has already been destroyed")
            break
        }
        if (state == Long.MAX_VALUE) {
            Assert.fail("$message call counter would overflow")
            break
        }
        if (callCounter.compareAndSet(state, state + 1L)) {
            val buffer = try {
                val handle = speedCoalescer.cloneHandle()
                val errorHandler = CallErrorHandler.INSTANCE
                val rustCallStatus = UniffiRustCallStatus()
                val result = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_speedcoalescer_take_due(handle, nowMonotonicMs, rustCallStatus)
                CoreBindingsKt.checkCallStatus(errorHandler, rustCallStatus)
                result
            } finally {
                // Whichever call brings the counter to zero runs the cleaner, so the handle is
                // released after its last user.
                if (callCounter.decrementAndGet() == 0L) {
                    cleanable?.clean()
                }
            }
            val due = OptionalDoubleConverter.INSTANCE.liftChecked(buffer) as Double?
            if (due != null) {
                val value = due

                // The speed goes on the event bus first and is then sent from appScope, so sending
                // is not bound to this coroutine's lifetime.
                eventBus.send(ValueEvent(1, value.toFloat()))

                appScope.launch { SpeedSender(this@takeDueSpeed, value).invoke() }

                return
            } else {
                // Nothing due yet
                scheduleSpeedFlush()
                return
            }
        }
    }
}

suspend fun NowPlayingViewModel.waitThenRun(delayMs: Long) {
    // Waits at least 1 ms, so a zero or negative delay still suspends.
    val waitMs = if (delayMs >= 1L) delayMs else 1L
    delay(waitMs)
    tickSeekHold()
}
