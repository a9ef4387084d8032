package unnamed

object NodeOwnership {
    /** The owner of an attached node; a detached node has none and throws. */
    @JvmStatic
    fun requireOwner(node: StateNode): AndroidOwnerView =
        node.owner ?: throw IllegalStateException("The node is not attached to an owner")
}
