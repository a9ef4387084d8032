package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

internal class StartupTask(
    private val kind: Int,
    private val host: ServiceHost,
) : suspend (Any?) -> Any? {

    /** The form the screens' start launches it in, as a suspend block. */
    constructor(host: ServiceHost, completion: Continuation<*>?, kind: Int) : this(kind, host)

    override suspend fun invoke(arg: Any?): Any? {
        // kind picks the source. Every branch suspends collecting until the flow completes or the
        // job is cancelled.
        when (kind) {
            0 -> {
                val state = host.getScreenState().stateHolder
                state.collect(AudioHomeCollector(host, 1) as FlowCollector<Any?>)
            }
            1 -> {
                val state = host.getLibrary().overlayState
                state.collect(AudioHomeCollector(host, 2) as FlowCollector<Any?>)
            }
            2 -> {
                val state = host.getSessionSelector().state
                state.collect(AudioHomeCollector(host, 3) as FlowCollector<Any?>)
            }
            3 -> {
                // This source is collected directly, not through upstream: the now-playing feed's
                // last item.
                val state = (host.playerStateProvider.get() as NowPlayingFeedController).lastItem
                state.collect(AudioHomeCollector(host, 4) as FlowCollector<Any?>)
            }
            else -> {
                // Other kinds relay the shell's state (the library's navigation) to the host.
                val state = host.getLibrary().shell
                state.collect(FunctionBinding(2, host) as FlowCollector<Any?>)
            }
        }
        return Unit
    }
}
