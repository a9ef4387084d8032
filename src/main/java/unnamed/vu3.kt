/*
 * Variant 0 executes the worker controller's primary; any other variant finishes its secondary.
 */
package unnamed

class ServiceStartTask(
    private val variant: Int,
    private val service: Worker,
) {
    suspend fun run() {
        val controller = service.controller
        if (variant == 0) {
            controller.primary.execute()
        } else {
            controller.secondary.finish()
        }
    }
}
