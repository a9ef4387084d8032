/*
 * Moves an animated value toward a target in a loop that runs while a shared BooleanHolder flag is
 * true, as a suspend state machine whose label records which of three suspension points it left
 * from. Each pass measures the gap between the target and the animatable's current value. When not
 * immediate and the gap is at least threshold, it jumps one threshold step and tweens the rest;
 * otherwise it applies the whole gap through the helper. Either path then waits within a 50 ms
 * window via IdleState.awaitNext, whose Boolean result decides whether another pass runs. Fields
 * carry the scope, the flag and the tween duration across suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED


/**
 * Constructor values are copied into every new instance by create: value holds the target,
 * animatableRef the current AnimatedValue and stateRef a DragInfo.
 */
class AnimateValueCoroutine(val value: FloatHolder, val animatableRef: ObjectHolder, val stateRef: ObjectHolder, val threshold: Float, val helper: IdleState, val scale: Float, val animationSpec: Specs, completion: Continuation<Any?>?) 
: SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    
    /**
     * Tween duration of the last step animation. On resume at label 2, the follow-up wait is
     * shortened to 50 minus this value.
     */
    var delayMillis: Int = 0
    /**
     * needsUpdate is the loop flag saved across a suspension. pendingUpdate is the holder that
     * receives the Boolean result when resuming at label 1 or 3. It is null while suspended in the
     * animation.
     */
    var needsUpdate: BooleanHolder? = null
    var pendingUpdate: BooleanHolder? = null
    /**
     * 0 is a fresh start, 1 follows the direct wait, 2 follows the step animation and 3 follows
     * the wait after an animation. Any other value is rejected.
     */
    var label: Int = 0
    var receiver: Any? = null

    /**
     * Takes p1 as the AnimationScope receiver and p2 as the completion, and runs a new instance
     * rather than this one.
     */
    final override fun invoke(p1: Any?, p2: Any?): Any? {
        
        val scope = p1 as AnimationScope
        return (this.create(p2 as Continuation<Any?>?, scope) as AnimateValueCoroutine).invokeSuspend(Unit)
    }

    final override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        
        val coroutine = AnimateValueCoroutine(this.value, this.animatableRef, this.stateRef, this.threshold, this.helper, this.scale, this.animationSpec, completion)
        coroutine.receiver = value
        return coroutine
    }

    final override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        val stateHolder = this.stateRef
        val target = this.value
        val animatable = this.animatableRef
        var scope: AnimationScope
        var flag: BooleanHolder
        var savedFlag: BooleanHolder
        
        // A fresh start creates the flag as true, so the loop body runs at least once.
        if (state == 0) {
            FailureUtils.throwOnFailure(result)
            scope = this.receiver as AnimationScope
            flag = BooleanHolder()
            flag.value = true
        } else if (state == 1) {
            val resumedFlag = this.pendingUpdate!!
            savedFlag = this.needsUpdate!!
            scope = this.receiver as AnimationScope
            FailureUtils.throwOnFailure(result)
            resumedFlag.value = result as Boolean
            flag = savedFlag
        } else if (state == 2) {
            // Resuming after the tween: if the frame callback left the flag false, wait out the
            // rest of the 50 ms window before deciding whether to loop again.
            val elapsed = this.delayMillis
            flag = this.needsUpdate!!
            scope = this.receiver as AnimationScope
            FailureUtils.throwOnFailure(result)
            if (!flag.value) {
                this.receiver = scope
                this.needsUpdate = flag
                this.pendingUpdate = flag
                this.label = 3
                val waited = IdleState.awaitNext(this.helper, stateHolder, target, this.animationSpec, animatable, 50L - elapsed, this)
                if (waited == suspended) {
                    return suspended
                }
                flag.value = waited as Boolean
            }
        } else if (state == 3) {
            val resumedFlag = this.pendingUpdate!!
            savedFlag = this.needsUpdate!!
            scope = this.receiver as AnimationScope
            FailureUtils.throwOnFailure(result)
            resumedFlag.value = result as Boolean
            flag = savedFlag
        } else {
            Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        while (true) {
            val again = flag.value
            if (!again) {
                break
            }
            flag.value = false
            // Gap between the target and the animatable's current value, recomputed on every pass
            // because both can change between passes.
            val difference = target.value - ((animatable.value as AnimatedValue).state.value as Number).toFloat()
            // When immediate is true, stepping and tweening are skipped and the whole difference
            // is applied at once.
            val immediate = (stateHolder.value as DragInfo).immediate
            if (!immediate) {
                val distance = Math.abs(difference)
                // Large differences are animated in steps of at most [threshold].
                if (!(distance < this.threshold)) {
                    // Example: with threshold 100, scale 10, target 350 and current 0, the step is
                    // 100 and the value becomes 100. The remaining 250 gives a 25 ms tween (capped
                    // at 100), followed by a wait of 50 - 25 = 25 ms.
                    val step = Math.signum(difference) * this.threshold
                    this.helper.applyDelta(scope, step)
                    val current = animatable.value as AnimatedValue
                    val updated = AnimatedValues.withValue(current, (current.state.value as Number).toFloat() + step)
                    animatable.value = updated
                    var duration = Rounding.roundToInt(Math.abs(target.value - (updated.state.value as Number).toFloat()) / this.scale)
                    if (duration > 100) {
                        duration = 100
                    }
                    val start = animatable.value as AnimatedValue
                    val end = target.value
                    // stepCallback shares flag, so the animation's frames can set it. The wait
                    // after the tween runs only if the flag is still false.
                    val stepCallback = StepCallback(this.helper, stateHolder, target, this.animationSpec, flag, 1)
                    this.receiver = scope
                    this.needsUpdate = flag
                    this.pendingUpdate = null
                    this.delayMillis = duration
                    this.label = 2
                    val position = FloatHolder()
                    position.value = (start.state.value as Number).toFloat()
                    val spec = AnimationSpecs.tween(duration, 2, Easings.standard)
                    val frameCallback = FrameCallback(position, this.helper, scope, stepCallback, 5)
                    val animation = Animations.animateTo(start, end, spec, true, frameCallback, this)
                    if (animation == suspended) {
                        return suspended
                    }
                    // Same path as resuming at label 2, taken when animateTo finishes without
                    // suspending.
                    if (!flag.value) {
                        this.receiver = scope
                        this.needsUpdate = flag
                        this.pendingUpdate = flag
                        this.label = 3
                        val waited = IdleState.awaitNext(this.helper, stateHolder, target, this.animationSpec, animatable, 50L - duration, this)
                        if (waited == suspended) {
                            return suspended
                        }
                        flag.value = waited as Boolean
                    }
                    continue
                }
            }

            // Reached when immediate is set or the gap is under threshold. The whole difference is
            // applied with no animation, then the full 50 ms wait decides the next pass.
            this.helper.applyDelta(scope, difference)
            this.receiver = scope
            this.needsUpdate = flag
            this.pendingUpdate = flag
            this.label = 1
            val waited = IdleState.awaitNext(this.helper, stateHolder, target, this.animationSpec, animatable, 50L, this)
            if (waited == suspended) {
                return suspended
            }
            flag.value = waited as Boolean
        }
        // The loop ends once a wait result or the frame callback leaves the flag false.
        return Unit
    }
}
