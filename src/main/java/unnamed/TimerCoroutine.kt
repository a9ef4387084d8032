/*
 * Two coroutine bodies for TileLaunchController: a timeout that waits lazyHandle's milliseconds
 * and then calls handleLaunchStep, and a collector of appStore.lastItem.
 */
package unnamed

suspend fun runLaunchTimeout(controller: TileLaunchController) {
    val millis = (controller.lazyHandle.value as Number).toLong()
    kotlinx.coroutines.delay(millis)
    controller.handleLaunchStep()
}

suspend fun collectUiState(controller: TileLaunchController) {
    @Suppress("UNCHECKED_CAST")
    controller.appStore.lastItem.collect(ActionContinuation(10, controller) as kotlinx.coroutines.flow.FlowCollector<Any?>)
    // Collecting never completes normally
    Assert.fail()
}
