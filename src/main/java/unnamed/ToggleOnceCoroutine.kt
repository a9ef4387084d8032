/*
 * Runs a one-shot dismissal step for a toggle panel, gated by flags[0]. A disabled run arms the
 * flag. The next enabled run disarms it and waits on the clock of its coroutine context with a
 * callback. It then resets the toggler and dismisses the panel when the state holder reads false.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.CoroutineContext

class ToggleOnceCoroutine(val enabled: Boolean,
                          val flags: BooleanArray,
                          val state: MutableValue,
                          val toggler: CoroutineContext,
                          val scope: TogglePanel,
                          continuation: Continuation<*>?) : SuspendLambda(2, continuation), Function2 {
    var label: Int = 0
    override fun invoke(o: Any?, o1: Any?): Any? {
        val l = o as CoroutineScope
        return (create(o1 as Continuation<*>, l) as ToggleOnceCoroutine).invokeSuspend(Unit)
    }

    override fun create(e: Continuation<*>, o: Any?): Continuation<*> {
        return ToggleOnceCoroutine(enabled, flags, state, toggler, scope, e)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        when (label) {
            0 -> {
                Intrinsics.checkNotNull(p0)
                // A disabled run only arms the flag, so that a later enabled run can proceed.
                if (!enabled) {
                    flags[0] = true
                    return Unit
                }
                // Runs only once per armed flag.
                if (!flags[0]) {
                    return Unit
                }
                // The flag is cleared before suspending, so another enabled run that starts during
                // the wait returns at once.
                flags[0] = false
                val callback = EmptyStateHolder(11)
                label = 1
                val m = this.context
                if (Intrinsics.clockOf(m).await(callback, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> Intrinsics.checkNotNull(p0)
            else -> {
                Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // The state is read only after the wait, so a change made while waiting decides the
        // outcome; true leaves both the toggler and the panel as they are.
        if (!(state.getValue() as Boolean)) {
            Converter.reset(toggler)
        }
        val booleanValue = state.getValue() as Boolean
        val a: Set<*> = RegisteredKeys.all
        if (!booleanValue) {
            scope.dismiss()
        }
        return Unit
    }
}
