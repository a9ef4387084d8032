package unnamed

/**
 * A node told when state that a block observed for it (observeReads) has changed.
 */
interface ObserverNode {
    fun onObservedReadsChanged()
}
