package unnamed

/**
 * What animateToLambda runs after each frame of its run (kind 1, the only kind it passes): the
 * animated state takes the run's value, velocity and frame time; a value outside the state's bounds
 * is held at the bound, sets boundReached and ends the run (false).
 */
class AnimationFrameAction(
    @JvmField val owner: AnimatableState,
    @JvmField val run: Scheduler,
    @JvmField val boundReached: BooleanHolder,
    @JvmField val kind: Int,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val state = owner.animationState
        val value = run.getValue()
        state.vector = run.vector
        state.frameTime = run.frameTime
        val clamped = owner.coerceToBounds(value)
        state.valueState.setValue(clamped)
        if (clamped == value) return true
        run.valueState.setValue(clamped)
        boundReached.value = true
        return false
    }
}

/**
 * Runs animation on this state from startTime (Long.MIN_VALUE: from the first frame): on each frame
 * the state takes the animation's value and velocity at its play time, then frame runs; the run ends
 * once the animation has finished or frame returns false.
 */
suspend fun Scheduler.animate(animation: TargetAnimation, startTime: Long, frame: Function0<Boolean>) {
    var start = startTime
    running = true
    runFrames({ frameTime ->
        if (start == Long.MIN_VALUE) start = frameTime
        val playTime = frameTime - start
        valueState.setValue(animation.getValueFromNanos(playTime))
        vector = animation.getVelocityVectorFromNanos(playTime)
        this.frameTime = frameTime
        val finished = animation.isFinishedFromNanos(playTime)
        if (finished) finishedTime = frameTime
        frame.invoke() && !finished
    }, { running = false })
}
