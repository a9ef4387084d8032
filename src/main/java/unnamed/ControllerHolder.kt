package unnamed

/**
 * Holds the controller a screen effect triggers, when one is set.
 */
class ControllerHolder {
    @JvmField var controller: Trigger? = null

    fun interface Trigger {
        fun trigger()
    }
}
