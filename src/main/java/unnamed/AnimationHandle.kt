package unnamed

/** Whether the scroll tracker (SuspendingTask 28) sees its target scrolling. */
class AnimationHandle {
    @JvmField
    var tracking = false
}
