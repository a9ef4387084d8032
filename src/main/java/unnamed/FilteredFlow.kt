package unnamed

class FilteredFlow(source: ObservableState, val enabled: Boolean) : ValueFlow {

    val source: ValueFlow = source

    override suspend fun collect(collector: ValueCollector) {
        // Each collect gets its own FilteredCollector carrying enabled.
        val filtered = FilteredCollector(collector, this.enabled)
        
        this.source.collect(filtered)
    }
}
