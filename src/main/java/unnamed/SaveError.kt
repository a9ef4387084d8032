package unnamed

/**
 * A failed save, numbered ([id]) so that one shown error can be told from a newer one.
 */
data class SaveError(val id: Long, val reason: String?)
