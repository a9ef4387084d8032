/*
 * Runs a suspending animation that starts from scale and returns the float held in a pq2 holder.
 * Magnitudes up to 1 return at once; larger ones build the holder and a zb state from ew.d, start
 * jq1.a, and keep both objects in fields so that the resumed step or a cancellation can read the
 * final value.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ScaleAnimationTask(
    @JvmField val scale: Float,
    @JvmField val host: za0,
    @JvmField val source: jx2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var step: Int = 0

    @JvmField var result: pq2? = null
    @JvmField var scope: zb? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val coroutineScope = o as CoroutineScope
        return (create(o1 as Continuation<Any?>, coroutineScope) as ScaleAnimationTask).invokeSuspend(Unit)
    }

    override fun create(e: Continuation<Any?>?, o: Any?): Continuation<Any?> {
        return ScaleAnimationTask(scale, host, source, e)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val r = step
        val p: pq2
        val q: zb
        when (r) {
            0 -> {
                iq1.y(o)
                val s = scale
                // Example: 0.5 or -1.0 is returned unchanged, while 2.0 or -3.0 runs the
                // animation; NaN also returns at once because the comparison is false.
                if (!(Math.abs(s) > 1f)) return s
                p = pq2()
                p.l = s
                val pq = pq2()
                q = ew.d(28, s)
                try {
                    val t = host
                    val a = t.a
                    val aa1 = aa(pq, source, p, t)
                    this.result = p
                    this.scope = q
                    // result and scope are stored before step becomes 1 because the resume branch
                    // reads them with !!.
                    step = 1
                    val value = q.m.value
                    val n = q.n
                    val g = ad1.g
                    val o1 = jq1.a(q, c80(a, g, value, n), Long.MIN_VALUE, aa1, this)
                    if (o1 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // Reached when jq1.a finishes without suspending; p.l is the holder passed
                    // into aa, seeded with scale.
                    return p.l
                } catch (e: CancellationException) {
                }
            }

            1 -> {
                q = this.scope!!
                p = this.result!!
                try {
                    iq1.y(o)
                    return p.l
                } catch (e: CancellationException) {
                }
            }

            else -> {
                x12.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On cancellation, take the value the animation state has reached
        p.l = (q.l.b.b(q.n) as Number).toFloat()
        return p.l
    }
}
