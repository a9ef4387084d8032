package unnamed

/**
 * The scope an ItemController's current work runs in (ItemController.activeScope).
 */
interface ControllerScope
