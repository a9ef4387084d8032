package unnamed

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The Now Playing progress ticker (NowPlayingViewModel.restartProgressTicker): publishes [item]'s
 * position, the fraction of [durationMs] it has reached, whether it plays or buffers, and the
 * elapsed, remaining and duration labels to the view model's progress flow, at once and then once
 * a second until the ticker is cancelled, with the item's record. The scrub label and fraction stay.
 */
internal class ProgressTickCoroutine(
    private val durationMs: Long,
    private val startedAt: Long,
    completion: Continuation<Any?>?,
    private val item: NowPlaying,
    private val viewModel: NowPlayingViewModel,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { tick() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun tick() {
        var now = startedAt
        while (true) {
            val position = viewModel.positionModel.position(now, durationMs).coerceIn(0L, maxOf(durationMs, 0L))
            val fraction = if (durationMs > 0L) position.toFloat() / durationMs else 0f
            val playing = viewModel.positionModel.showsPlaying(item, now)
            val flow = viewModel.progressFlow
            while (true) {
                val current = flow.value as ProgressState
                val next = ProgressState(
                    position, fraction, playing, item.status == PlaybackStatus.BUFFERING,
                    DurationFormat.formatDuration(position), DurationFormat.formatDuration(durationMs - position),
                    DurationFormat.formatDuration(durationMs), current.live, current.hoverLabel, current.hoverFraction,
                    ProgressRecord(item.audioItemId, durationMs),
                )
                if (flow.compareAndSet(current, next)) break
            }
            delay(1000L)
            now = SystemClock.elapsedRealtime()
        }
    }
}
