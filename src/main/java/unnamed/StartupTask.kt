package unnamed

import kotlin.coroutines.Continuation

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
                val state = host.mainModel().state
                state.upstream.collect(HostStateCollector(host, 1))
            }
            1 -> {
                val state = host.stateModel().state
                state.upstream.collect(HostStateCollector(host, 2))
            }
            2 -> {
                val state = host.detailModel().state
                state.upstream.collect(HostStateCollector(host, 3))
            }
            3 -> {
                // This source is collected directly, not through upstream.
                val state = host.storeProvider.get().state
                state.collect(HostStateCollector(host, 4))
            }
            else -> {
                // Other kinds relay the state model.
                val state = host.stateModel().state
                state.upstream.collect(StateRelay(2, host))
            }
        }
        return Unit
    }
}
