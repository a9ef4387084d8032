package unnamed

/**
 * The mini player's restored resume session: when it was restored (elapsed realtime), whether it
 * can be resumed, and its entries as the stored resume record lists them.
 */
class MiniResumeSession {
    @JvmField var restoredAt: Long = 0L
    @JvmField var resumable: Boolean = false
    @JvmField var entries: Function0<Any?>? = null

    fun restore(time: Long, resumable: Boolean, entries: Function0<Any?>) {
        this.restoredAt = time
        this.resumable = resumable
        this.entries = entries
    }
}
