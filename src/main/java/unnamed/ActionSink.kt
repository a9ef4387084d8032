package unnamed

/** Where SuspendAction's page actions and page events are handed in. */
interface ActionSink {
    suspend fun submit(value: Any?)
}
