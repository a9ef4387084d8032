package unnamed

internal class StartupTask(
    private val kind: Int,
    private val host: ServiceHost,
) {

    suspend fun invoke() {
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
    }
}
