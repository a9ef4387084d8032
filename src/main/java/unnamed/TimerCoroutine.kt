package unnamed

suspend fun runLaunchTimeout(controller: TileLaunchController) {
    // The timeout is read from the lazy value in milliseconds; it must be a Number.
    val millis = (controller.lazyHandle.value as Number).toLong()
    ComposeUtils.delay(millis)
    controller.handleLaunchStep()
}

suspend fun collectUiState(controller: TileLaunchController) {
    controller.appStore.updates.collect(ActionContinuation(10, controller))
    // Collecting never completes normally
    Assert.fail()
}
