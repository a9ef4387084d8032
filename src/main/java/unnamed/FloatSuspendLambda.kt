/*
 * Runs one of three suspending float operations behind a single two-argument lambda, chosen by
 * mode: 0 sends scalar through a Function2 found on the z00 owner and reads a float back, 1 passes
 * the kx2 payload and scalar to jq1.c, and 2 passes scalar to pa.e. invoke gets a fresh copy from
 * create and runs its invokeSuspend, where state 0 starts the call and state 1 handles the resumed
 * result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FloatSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 once the call has started; any other value reports the message
     * through x12.h and returns null.
     */
    @JvmField var state: Int = 0
    @JvmField val mode: Int
    @JvmField val payload: Any?
    @JvmField var scalar: Float = 0.0f

    constructor(receiver: Any?, amount: Float, continuation: Continuation<Any?>?, mode: Int) : super(2, continuation)
    {
        this.mode = mode
        this.payload = receiver
        this.scalar = amount
    }

    constructor(receiver: z00, continuation: Continuation<Any?>?) : super(2, continuation)
    {
        this.mode = 0
        this.payload = receiver
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return when (mode) {
            0 -> {
                val floatValue = (o as Number).toFloat()
                (create(o1 as Continuation<Any?>, floatValue) as FloatSuspendLambda).invokeSuspend(unit)
            }
            1 -> {
                val scope = o as CoroutineScope
                (create(o1 as Continuation<Any?>, scope) as FloatSuspendLambda).invokeSuspend(unit)
            }
            else -> {
                val scope = o as CoroutineScope
                (create(o1 as Continuation<Any?>, scope) as FloatSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Mode 0 takes the float from o and drops the captured scalar; modes 1 and 2 ignore o and
     * carry payload, scalar and mode forward. A new instance lets each invoke start again from
     * state 0.
     */
    override fun create(e: Continuation<Any?>?, o: Any?): Continuation<Any?> {
        return when (mode) {
            0 -> {
                val created = FloatSuspendLambda(payload as z00, e)
                created.scalar = (o as Number).toFloat()
                created
            }
            1 -> FloatSuspendLambda(payload as kx2, scalar, e, 1)
            else -> FloatSuspendLambda(payload as pa, scalar, e, 2)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val unit: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val owner = payload as z00
                var outcome = o
                if (state != 0) {
                    if (state != 1) {
                        x12.h("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    iq1.y(o)
                } else {
                    iq1.y(o)
                    // Example: scalar 1.0f has raw bits 0x3F800000, and 0.0f has raw bits 0, so
                    // packed becomes 0x000000003F800000.
                    val f = scalar
                    val found = owner.a.d.l.g(n13.e)
                    val jx = found as Function2<Any?, Any?, Any?>? ?: throw qr0.g("Required value was null.")
                    val yw = owner.a.d.d(x13.v) as yw2
                    // Packs (0, f) as the raw bits of two floats
                    val packed = (0.0f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
                    // Set before the call so that, if jx suspends and later resumes this
                    // continuation, invokeSuspend takes the state 1 branch with the result in o.
                    state = 1
                    outcome = jx.invoke(ya2(packed), this)
                    if (outcome === suspended) return suspended
                }
                // Both the direct and the resumed result read only the low 32 bits of ya2.a back
                // as a float; the high half is dropped.
                return Float.fromBits(((outcome as ya2).a and 0xffffffffL).toInt())
            }
            1 -> {
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        iq1.y(o)
                    } else {
                        x12.h("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    iq1.y(o)
                    val kx = payload as kx2
                    val amount = scalar
                    state = 1
                    // Returns Unit when jq1.c finishes without suspending, otherwise
                    // COROUTINE_SUSPENDED; the later resume returns Unit from the state 1 branch.
                    if (jq1.c(kx, amount, rj2.V(0.0f, 7, null), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                var outcome: Any? = unit
                if (state != 0) {
                    if (state == 1) {
                        iq1.y(o)
                    } else {
                        x12.h("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    iq1.y(o)
                    val target = payload as pa
                    val f = scalar
                    state = 1
                    // Same pattern as mode 1, except that pa.e takes only the scalar.
                    if (target.e(f, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
