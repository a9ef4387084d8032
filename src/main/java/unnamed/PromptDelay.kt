package unnamed

/** How long the shell waits before it shows its prompt (ArcusSyncJob kind 7). */
class PromptDelay(@JvmField val millis: Long)
