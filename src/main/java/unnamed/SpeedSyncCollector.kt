/*
 * Moves the carousel position to the entry's index unless a drag or scroll is active. It snaps
 * when immediate is set and otherwise animates with a spec built from curve and factor.
 */
package unnamed

private suspend fun speedSyncCollector(
    entry: QueueEntry,
    immediate: Boolean,
    animatable: AnimatableState,
    curve: CarouselSpec,
    factor: Float,
    isDragged: MutableState<Boolean>,
    isScrolling: MutableState<Boolean>,
    targetIndex: MutableState<Int>
) {
    if (isDragged.value || isScrolling.value) {
        return
    }
    val b = entry.index
    targetIndex.value = b
    if (immediate) {
        animatable.snapTo(b.toFloat())
    } else {
        val i = animatable.currentValue()
        // targetIndex is already updated; no animation runs when the position already equals the
        // index, e.g. 3.0 for index 3.
        if (i == b.toFloat()) {
            return
        }
        val l = b.toFloat()
        val spec = CarouselMath.toAnimationSpec(curve, factor)
        animatable.animateTo(l, spec)
    }
}
