package unnamed

/**
 * The observation scope of one ObserverNode: reads made under it are tied to the node.
 */
class ObserverScope(@JvmField val node: ObserverNode) {

    companion object {
        /** Tells the scope's node that state it read has changed. */
        @JvmField
        val ON_CHANGED: (ObserverScope) -> Unit = { scope -> scope.node.onObservedReadsChanged() }
    }
}
