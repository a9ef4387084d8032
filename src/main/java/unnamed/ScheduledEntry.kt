package unnamed

/** A report scheduled for [deadline] (clock millis); SuspendingTask 4 waits until then. */
class ScheduledEntry(@JvmField val deadline: Long)
