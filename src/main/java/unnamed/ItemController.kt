package unnamed

/**
 * Holds the item being worked on and the scope the work runs in.
 */
class ItemController(@JvmField var item: Item) {
    @JvmField var activeScope: ControllerScope? = null
}
