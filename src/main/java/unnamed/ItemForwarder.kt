package unnamed

/**
 * Hands [item] to [controller] when run (kind 10), on whatever executor runs it.
 */
class ItemForwarder(@JvmField val kind: Int, @JvmField val item: Item, @JvmField val controller: ItemController) : Runnable {
    override fun run() {
        controller.item = item
    }
}
