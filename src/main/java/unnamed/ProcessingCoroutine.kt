/*
 * These pointer-input coroutine bodies wait for a press and hand it to drag or press detection.
 * Steps 1 and 2 follow the same pattern. Each waits for a down, then waits for touch slop while a
 * SlopCallback records the amount into PendingState. It then reports the start and that first
 * amount, tracks the drag, and picks an end callback by whether tracking returned true.
 */
package unnamed


suspend fun processingStep0(
    scope: DensityDelegate,
    config: DragConfig,
    tracker: DragTracker,
    handler: DragHandler,
    stopHandler: DragStopHandler,
    action: TaggedAction,
) {
    val down = awaitDownInPass(scope, false, JobRef.Initial) as TouchSample
    DragDetection.handleDrag(scope, down, config, tracker, handler, stopHandler, action)
}

suspend fun processingStep1(
    scope: DensityDelegate,
    onStart: Function1<Any?, Unit>,
    onDrag: Function2<TouchSample, Float, Unit>,
    onTrue: Function0<Any?>,
    onFalse: Function0<Any?>,
) {
    val down = awaitDown(scope) as TouchSample
    val pending = PendingState()
    val pointerId = down.id
    val pointerType = down.type
    val slopCallback = SlopCallback(pending, 0)
    val slopResult = DragDetection.awaitSlop(scope, pointerId, pointerType, slopCallback)
    // If slop detection returns null, the function ends without calling any callback.
    val started = slopResult as TouchSample? ?: return
    onStart.invoke(OffsetValue(started.position))
    val amount = pending.amount
    onDrag.invoke(started, amount)
    val startedId = started.id
    val dragCallback = DragCallback(0, onDrag)
    val completed = DragDetection.trackDrag(scope, startedId, dragCallback)
    // True runs onTrue and false runs onFalse, so once slop is passed, step 1 always ends with one
    // of them.
    if (completed as Boolean) {
        onTrue.load()
    } else {
        onFalse.load()
    }
}

suspend fun processingStep2(
    scope: DensityDelegate,
    dragState: AxisDragState,
    onEnd: EndCallback,
    onDrag: SlopCallback,
) {
    val down = awaitDown(scope) as TouchSample
    val pending = PendingState()
    val pointerId = down.id
    val pointerType = down.type
    val slopCallback = SlopCallback(pending, 1)
    val slopResult = DragDetection.awaitAxisSlop(scope, pointerId, pointerType, slopCallback)
    val started = slopResult as TouchSample? ?: return
    // Progress is reset to zero before the first drag amount is delivered.
    dragState.progress.value = 0F
    val amount = pending.amount
    onDrag.invoke(started, amount)
    val startedId = started.id
    val action = TaggedAction(25, onDrag)
    val completed = DragDetection.trackAxisDrag(scope, startedId, action)
    // Only a true result runs onEnd; a false result ends without a callback.
    if (completed as Boolean) {
        onEnd.load()
    }
}

suspend fun processingStep3(
    scope: DensityDelegate,
    workScope: WorkScope,
    queue: PlaybackQueue,
    firstHandler: Function1<Any?, Unit>,
    pressHandler: Function3<Any?, Any?, Any?, Unit>,
    secondHandler: Function1<Any?, Unit>,
) {
    detectPresses(scope, workScope, queue, firstHandler, pressHandler, secondHandler)
}
