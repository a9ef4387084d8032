/*
 * Holds the background jobs of the now-playing view model, each a branch picked by variant. Three
 * branches collect updates: the controller's last-item updates, the launch controller's UI state,
 * and a flag flow. Other branches hand over a stored now-playing item after one yield, refresh
 * state after a hold or skip wait read from the native core, or run a once-a-second watchdog that
 * decides when the screen should leave. Every branch sets label to 1 before its one suspending
 * call, so a resume only rethrows a failure and carries on after that call. Core call statuses are
 * checked through checkCallStatus with the shared CallErrorHandler.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation
import android.os.SystemClock
import android.util.Log
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus

/**
 * Several NowPlayingViewModel tasks share this class, picked by `variant`. `create` maps anything
 * outside 0..5 to 6, which runs the skip-pending branch.
 */
class NowPlayingCoroutine(
    @JvmField val player: NowPlayingViewModel,
    completion: Continuation<Any?>?,
    @JvmField val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val done = Unit
        val scopeHandle = scope as kotlinx.coroutines.CoroutineScope
        val continuation = completion as Continuation<Any?>
        // For variants 0 to 2 the caller always gets the suspension marker, whatever the body
        // returned.
        return when (variant) {
            0, 1, 2 -> {
                (create(continuation, scopeHandle) as NowPlayingCoroutine).invokeSuspend(done)
                suspendedMarker
            }
            else -> (create(continuation, scopeHandle) as NowPlayingCoroutine).invokeSuspend(done)
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return NowPlayingCoroutine(player, completion, if (variant in 0..5) variant else 6)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val errorHandler = CallErrorHandler.INSTANCE
        val done = Unit
        val suspendedMarker = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                // A resume at label 1 goes to Assert.unreachable and returns null, so this branch
                // treats an ending collection as impossible.
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        FailureUtils.throwOnFailure(result)
                        Assert.unreachable()
                    }
                    return null
                }
                FailureUtils.throwOnFailure(result)
                val updates = player.controller.lastItem
                val step = FunctionBinding(1, player)
                label = 1
                // The collect result is not checked, and the branch reports suspension either way.
                CoroutineUtils.collect(updates, step, this)
                return suspendedMarker
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    val queue = player.launchController.uiStateFlow
                    val collector = ControllerCollector(player, 0)
                    label = 1
                    if (CoroutineUtils.collect(queue, collector, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                // Reached only if the collection of uiStateFlow completes, which this branch
                // treats as impossible.
                Assert.unreachable()
                return null
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    val events = player.flagFlow
                    val collector = ControllerCollector(player, 3)
                    label = 1
                    if (CoroutineUtils.collect(events, collector, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                Assert.unreachable()
                return null
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    // Yielding first lets other queued work run before the stored item is taken.
                    label = 1
                    if (CoroutineUtils.yieldNow(this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                // The item is cleared before it is used, so this task handles it at most once.
                val pending = player.lastNowPlaying
                if (pending != null) {
                    player.lastNowPlaying = null
                    player.onItemChanged(pending, player.lastPageKey, true)
                    NowPlayingViewModel.updateQueue(player, pending, null, false, 6)
                }
                return done
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    val status = UniffiRustCallStatus()
                    val holdMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_optimistic_hold_ms(status)
                    CoreBindingsKt.checkCallStatus(errorHandler, status)
                    label = 1
                    // Waits the core's hold time plus a 100 ms margin before refreshState. For
                    // example, a 2000 ms hold gives a 2100 ms wait.
                    if (CoroutineUtils.delay(holdMs + 100L, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                player.refreshState()
                return done
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    label = 1
                    // The first check comes one second after start.
                    if (CoroutineUtils.delay(1000L, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                do {
                    val playback = player.controller
                    val clock = playback.feedHandle
                    val nowMs = SystemClock.elapsedRealtime()
                    // isAtEnd comes from the feed handle's isIdle at the current elapsed time. It
                    // feeds both the empty-return check and the launch wait below.
                    val isAtEnd = clock.isIdle(nowMs)
                    if (player.tickEmptyReturn(player.currentItem, isAtEnd, nowMs)) {
                        // An empty return reported by tickEmptyReturn sets an idle reason, which
                        // the steps below act on in this same tick.
                        player.idleReason = "the queue ended (NPS-IDL-01)"
                    }
                    var launchWaitStart: Long?
                    if (player.currentItem == null && player.launchController.pendingLaunch == null && (!isAtEnd || clock.launch(nowMs))) {
                        launchWaitStart = player.emptyShownAt
                        if (launchWaitStart == null) {
                            launchWaitStart = nowMs
                            player.emptyShownAt = launchWaitStart
                        }
                    } else {
                        player.emptyShownAt = null
                        launchWaitStart = null
                    }
                    if (launchWaitStart != null) {
                        // For example, empty since 10000 ms and now at 25000 ms gives a wait of
                        // 15000 ms. With a core timeout of 15000 ms or less, the wait ends and an
                        // idle reason is set.
                        val waitedMs = nowMs - launchWaitStart
                        val status = UniffiRustCallStatus()
                        val launchTimeoutMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_launch_timeout_ms(status)
                        CoreBindingsKt.checkCallStatus(errorHandler, status)
                        if (waitedMs >= launchTimeoutMs) {
                            player.emptyShownAt = null
                            player.idleReason = "no item came (R-U3-LAUNCH)"
                        }
                    }
                    // An inactive player ends the watchdog before any idle reason is applied.
                    if (!player.active) {
                        return done
                    }
                    val idleMessage = player.idleReason
                    if (idleMessage != null) {
                        player.idleReason = null
                        Log.i("NowPlaying", "leaving: $idleMessage")
                        val uiState = player.stateFlow
                        // Retries compareAndSet until the copied state is stored without a
                        // concurrent change. The copy carries a raised leaveVersion.
                        while (true) {
                            val currentValue = uiState.value
                            if (uiState.compareAndSet(
                                    currentValue,
                                    NowPlayingScreenState.copy(
                                        currentValue as NowPlayingScreenState, null, null, null, false, null, null, 0.0, null, null, null, null,
                                        false, null, ++player.leaveVersion, 16383
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        return done
                    }
                    // Once an item is present the watchdog stops. Otherwise it waits another
                    // second and checks again.
                    if (player.currentItem != null) {
                        return done
                    }
                    // Setting label 1 before the delay means a resume re-enters the loop body at
                    // the top, after the one-second wait.
                    label = 1
                } while (CoroutineUtils.delay(1000L, this) !== suspendedMarker)
                return suspendedMarker
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FailureUtils.throwOnFailure(result)
                } else {
                    FailureUtils.throwOnFailure(result)
                    val status = UniffiRustCallStatus()
                    val skipPendingMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_skip_pending_ms(status)
                    CoreBindingsKt.checkCallStatus(errorHandler, status)
                    label = 1
                    // Waits the core's skip-pending time plus 50 ms before refreshing state.
                    if (CoroutineUtils.delay(skipPendingMs + 50L, this) === suspendedMarker) {
                        return suspendedMarker
                    }
                }
                player.refreshState()
                return done
            }
        }
    }
}
