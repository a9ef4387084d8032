package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Intrinsics

/**
 * Mode 0 refreshes the view model and mode 1 loads suggestions. create() keeps the mode, so each
 * copy runs the same body.
 */
class ServiceCallCoroutine : SuspendLambda, Function2 {
    var label: Int = 0
    val mode: Int
    val viewModel: SearchPageViewModel

    constructor(e: SearchPageViewModel, e1: Continuation<*>?, i: Int) : super(2, e1) {
        mode = i
        viewModel = e
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (mode) {
            0 -> {
                val l = o as CoroutineScope
                val e = o1 as Continuation<*>
                (create(e, l) as ServiceCallCoroutine).invokeSuspend(Unit)
            }
            else -> {
                val l = o as CoroutineScope
                val e = o1 as Continuation<*>
                (create(e, l) as ServiceCallCoroutine).invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(o1: Any?): Any? {
        val e = viewModel
        val suspended = COROUTINE_SUSPENDED
        return when (mode) {
            0 -> {
                when (this.label) {
                    0 -> {
                        Intrinsics.checkNotNull(o1)
                        this.label = 1
                        // label is set first so a suspended refresh resumes into the label 1
                        // branch, which only checks the result.
                        if (e.refresh(null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        Intrinsics.checkNotNull(o1)
                    }
                    else -> {
                        // A label other than 0 or 1 means a resume before invoke, and null is
                        // returned.
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
            else -> {
                when (this.label) {
                    0 -> {
                        Intrinsics.checkNotNull(o1)
                        val b = e.suggestions
                        this.label = 1
                        // Whatever load returns, including the suspension marker, becomes this
                        // call's result. On resume, label 1 returns the resumed value.
                        b.load(this)
                    }
                    1 -> {
                        Intrinsics.checkNotNull(o1)
                        o1
                    }
                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }

    override fun create(e: Continuation<*>, o: Any?): Continuation<*> {
        return when (mode) {
            0 -> ServiceCallCoroutine(viewModel, e, 0)
            else -> ServiceCallCoroutine(viewModel, e, 1)
        }
    }
}
