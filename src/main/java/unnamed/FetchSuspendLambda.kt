/*
 * Runs a two-argument suspend lambda that builds a Supplier from the client's state and a
 * NotMatchingFilter over text, then passes both to vf.r and suspends if that call suspends. create
 * copies client and text into a fresh instance for each call, and invoke then starts that instance
 * with Unit. label records that the single suspension point was passed, so a resume at label 1
 * only checks and returns the result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class FetchSuspendLambda(
    @JvmField val client: DcpHttpClient,
    @JvmField val text: String,
    continuation: Continuation<Any?>?,
    @JvmField val tag: Int,
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation<Any?>, p1) as FetchSuspendLambda).invokeSuspend(Unit)

    /**
     * The tag is kept as 0 or 1: 0 stays 0 and any other value becomes 1, so a tag of 5 yields a
     * copy whose tag is 1. The value argument is ignored.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        when (tag) {
            0 -> FetchSuspendLambda(client, text, completion, 0)
            else -> FetchSuspendLambda(client, text, completion, 1)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // Both tags run the same steps; the tag only selects the filter variant.
        when (tag) {
            0 -> when (label) {
                0 -> {
                    iq1.y(result)
                    val state = client.state
                    val supplier = Supplier(3, state)
                    val filter = NotMatchingFilter(text, null, 0)
                    // label is set before the call so that a resume after suspension takes branch
                    // 1 instead of building and sending the request again.
                    label = 1
                    return vf.r(supplier, filter, this)
                        .also { if (it === coroutineSuspended) return coroutineSuspended }
                }

                1 -> iq1.y(result)
                else -> {
                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> when (label) {
                0 -> {
                    iq1.y(result)
                    val state = client.state
                    val supplier = Supplier(3, state)
                    val filter = NotMatchingFilter(text, null, 1)
                    label = 1
                    return vf.r(supplier, filter, this)
                        .also { if (it === coroutineSuspended) return coroutineSuspended }
                }

                1 -> iq1.y(result)
                else -> {
                    Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return result
    }
}
