package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether a signal to apply the global snapshot's changes is already on its way: set by whoever
 * sends one, cleared by the loop that applies them.
 */
object ApplyScheduler {
    @JvmField
    val pending = AtomicBoolean(false)
}
