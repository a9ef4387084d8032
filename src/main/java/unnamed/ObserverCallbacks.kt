package unnamed

/**
 * Callbacks snapshot observers run when the reads of a scope change.
 */
object ObserverCallbacks {
    /** A TransitionHolder's target changed: it now stands at the new target. */
    @JvmField
    val changed: (TransitionHolder) -> Unit = { holder -> holder.current = holder.target.value }
}
