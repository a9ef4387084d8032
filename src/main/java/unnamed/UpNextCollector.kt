package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/**
 * Now Playing's follower of the playback service's up-next feed (the surface controller's up-next
 * state: the rows and whether they may be reordered): kind 0 rebuilds the queue with each new row
 * list, kind 1 with each new reorderable flag; the other half keeps the view model's value.
 */
class UpNextCollector(
    @JvmField val source: SurfaceController,
    @JvmField val owner: NowPlayingViewModel,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            (source.upNextState as Flow<Any?>).collect { value ->
                val upNext = value as Pair<*, *>?
                if (kind == 0) {
                    NowPlayingViewModel.updateQueue(owner, null, (upNext?.first as List<*>?) ?: emptyList<Any?>(), false, 5)
                } else {
                    NowPlayingViewModel.updateQueue(owner, null, null, upNext?.second == true, 3)
                }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}
