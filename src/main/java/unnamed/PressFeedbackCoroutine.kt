/*
 * Runs one of three small coroutine bodies, picked by mode, each driven by the enabled flag and
 * the untyped target. Mode 0 animates a container's scale to 0.96 while enabled and to 1.0
 * otherwise, using the container's style as the animation spec. Mode 1 runs a suspend block only
 * when enabled. Mode 2 clears a boolean holder and, when enabled, sets it again after ten seconds.
 * Each body suspends at most once, so only labels 0 and 1 are valid.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Intrinsics

class PressFeedbackCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    var label: Int = 0
    val mode: Int
    val target: Any?
    val enabled: Boolean

    constructor(c: ContainerState, z: Boolean, e: Continuation<*>?) : super(2, e) {
        mode = 0
        target = c
        enabled = z
    }

    /**
     * Used for modes 1 and 2. Create passes 1 or 2, and any other value runs the mode 2 body.
     */
    constructor(z: Boolean, w: Any?, e: Continuation<*>?, i: Int) : super(2, e) {
        mode = i
        this.enabled = z
        this.target = w
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val l = o as CoroutineScope
        val e = o1 as Continuation<*>
        return (create(e, l) as PressFeedbackCoroutine).invokeSuspend(Unit)
    }

    /**
     * Rebuilds the instance with the same mode and captured values for the new continuation; the
     * scope l is not kept.
     */
    override fun create(e: Continuation<*>, l: Any?): Continuation<*> {
        when (mode) {
            0 ->
                return PressFeedbackCoroutine(this.target as ContainerState, this.enabled, e)

            1 -> return PressFeedbackCoroutine(
                this.enabled,
                this.target as Function1<*, *>, e, 1
            )

            else -> return PressFeedbackCoroutine(
                this.enabled,
                this.target as MutableValue, e, 2
            )

        }

    }

    override fun invokeSuspend(o: Any?): Any? {
        val lc2 = COROUTINE_SUSPENDED
        val s = this.target
        when (mode) {
            0 -> {
                val c = s as ContainerState
                val r1 = c.style
                when (label) {
                    0 -> {
                        Intrinsics.checkNotNull(o)
                        val pa1 = c.scale
                        // Shrink slightly while pressed.
                        val f = if (this.enabled) 0.96f else 1.0f
                        val scale: Any = f
                        val hk = r1
                        // The label is set before the call, so a resume after the animation lands
                        // on label 1 and just returns Unit.
                        this.label = 1
                        if (CoroutineUtils.animateTo(pa1, scale, hk, this) === lc2) {
                            return lc2
                        }
                    }
                    1 -> {
                        Intrinsics.checkNotNull(o)
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        Intrinsics.checkNotNull(o)
                        // When not enabled, the block is skipped and the body returns Unit at
                        // once.
                        if (this.enabled) {
                            // The target is the page's start, a suspend block.
                            @Suppress("UNCHECKED_CAST")
                            val w = s as Function1<Continuation<Any?>, Any?>
                            this.label = 1
                            if (w.invoke(this as Continuation<Any?>) === lc2) {
                                return lc2
                            }
                        }
                    }
                    1 -> {
                        Intrinsics.checkNotNull(o)
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val h = s as MutableValue
                when (label) {
                    0 -> {
                        Intrinsics.checkNotNull(o)
                        val a1 = Unit
                        // The holder is false at the start of every run, and stays false when not
                        // enabled.
                        h.setValue(false)
                        if (this.enabled) {
                            this.label = 1
                            // When enabled, the holder turns true 10000 ms, that is ten seconds,
                            // after the run starts.
                            if (CoroutineUtils.delay(10000L, this) === lc2) {
                                return lc2
                            }
                            // The value is set here only if the delay completed without
                            // suspending; otherwise it is set when the body resumes at label 1.
                            val a2 = Unit
                            h.setValue(true)
                        }
                    }
                    1 -> {
                        Intrinsics.checkNotNull(o)
                        val a1 = Unit
                        h.setValue(true)
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
