/*
 * Runs one of several coroutine bodies for a PlaybackService, chosen by kind. Kinds 0 to 5 collect
 * a flow from the service, its host or its tile launch controller and pass each value to a
 * MiniPlayerStepHandler built with the same number. Kinds 6 and 7 resume playback. Any other kind
 * is a progress tick. After one second, the tick either publishes a ProgressUpdate and launches
 * the next kind-8 tick into refreshJob, or falls back to refreshState.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import com.amazon.audiohome.core.CallErrorHandler
import com.amazon.audiohome.core.CoreBindingsKt
import com.amazon.audiohome.core.UniffiLib
import com.amazon.audiohome.core.UniffiRustCallStatus

internal class PlaybackMonitor(
    private val kind: Int,
    private val service: PlaybackService,
) : suspend (Any?) -> Any? {
    /**
     * The form Java callers launch it in (CoroutineLauncher.launchCoroutine); the continuation is
     * the one invoke is given.
     */
    constructor(service: PlaybackService, completion: Continuation<*>?, kind: Int) : this(kind, service)

    /**
     * The argument is ignored and the result is always Unit.
     */
    override suspend fun invoke(input: Any?): Any? {
        invoke()
        return Unit
    }

    suspend fun invoke() {
        when (kind) {
            0 -> {
                val trackState = service.resumeIdFlow
                val flow = trackState.filterNotNull()
                flow.collect(MiniPlayerStepHandler(service, 0))
            }
            1 -> {
                val flow = service.host.refreshCount
                val handler = MiniPlayerStepHandler(service, 1)
                // drop(1) skips the first value this flow emits, so the handler sees only later
                // ones; kind 3 does the same.
                flow.drop(1).collect(handler)
            }
            2 -> {
                val state = service.host.lastItem
                state.collect(MiniPlayerStepHandler(service, 2))
            }
            3 -> {
                val flow = service.host.positionSnapshot
                val handler = MiniPlayerStepHandler(service, 3)
                flow.drop(1).collect(handler)
            }
            4 -> {
                val updates = service.tileLaunchController.tileStateFlow
                updates.collect(MiniPlayerStepHandler(service, 4))
            }
            5 -> {
                val events = service.tileLaunchController.uiStateFlow
                events.collect(MiniPlayerStepHandler(service, 5))
            }
            // Kind 6 resumes at once. Kind 7 waits a second and clears finishScheduled before
            // resuming.
            6 -> service.resumePlayback()
            7 -> {
                delay(1000L)
                service.finishScheduled = false
                service.resumePlayback()
            }
            else -> {
                delay(1000L)
                val clock = service.positionModel
                val nowMs = SystemClock.elapsedRealtime()
                // The held sample's second element is cast to Timestamp, and null candidates are
                // dropped. With none left, nothing is held.
                val candidates = listOfNotNull(service.heldSample?.second as Timestamp?, service.lastDirectionAt)
                // A recent candidate still inside the optimistic hold window blocks the refresh.
                val isHeld = candidates.any { candidate ->
                    val age = nowMs - candidate.millis
                    val status = UniffiRustCallStatus()
                    // The hold length is fetched from the native core for each candidate, and its
                    // call status is checked at once.
                    val holdMs = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_optimistic_hold_ms(status)
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status)
                    // A candidate later than nowMs gives a negative age, which wraps to a huge
                    // unsigned value and does not hold. For example, -5 ms is not below any hold.
                    age.toULong() < holdMs.toULong()
                }
                val session = service.host.lastItem.value as NowPlaying?
                val isActive = session != null && clock.showsPlaying(session, nowMs)
                // tickCount is incremented only when the first three checks pass. With tickCount 3
                // the increment gives 4 and the tick proceeds; with 4 it gives 5 and refreshState
                // runs instead.
                if (!isHeld && isActive && !service.throttle.isBlocked(service.holdWindow.current()) &&
                    ++service.tickCount < 5
                ) {
                    val expected = service.totalMs
                    val position = clock.position(nowMs, expected)
                    // Position is capped at expected. With expected 200000, position 50000 gives
                    // 0.25 and 250000 gives 1.0. If expected is 0 or less, the fraction is null.
                    val progress = ProgressUpdate(
                        if (expected > 0L) {
                            ((if (position > expected) expected else position).toDouble() / expected.toDouble()).toFloat()
                        } else {
                            null
                        },
                        clock.isKnown(),
                    )
                    service.progressState.value = progress
                    // Kind 8 takes this same else branch, so ticks repeat roughly every second
                    // while the checks keep passing.
                    service.refreshJob = service.scope.launch { PlaybackMonitor(8, service).invoke() }
                } else {
                    service.refreshState()
                }
            }
        }
    }
}
