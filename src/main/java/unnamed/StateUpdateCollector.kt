/*
 * Implements a FlowCollector whose emit behavior is chosen by kind, with first, second and third
 * holding that kind's inputs. Kinds 0, 1, 2 and 5 react to a value without suspending: setting a
 * boolean state, showing and clearing an error in a state flow, or pruning selection keys and
 * weights. Kind 3 drops values while a predicate holds and then forwards the first failing value
 * and every later one; kind 4 folds values with an operation and emits each running result; kind 6
 * and any other kind re-emit downstream under a given context. emit hands its value to i, which
 * reports a downstream suspension by returning COROUTINE_SUSPENDED.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import androidx.collection.MutableScatterMap
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class StateUpdateCollector : FlowCollector<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 6
        first = context
        // second is derived from the context here and passed with it to withContextUndispatched in the default
        // branch.
        second = CoroutineUtils.threadContextElements(context)
        // third wraps downstream.emit as a one-parameter suspend lambda, which at runtime is a
        // Function2 of value and continuation, matching the cast in the default branch.
        val emitToDownstream: suspend (Any?) -> Unit = { downstream.emit(it) }
        third = emitToDownstream
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * For kind 5, second is the holder read for the current selection, first the set of keys and
     * third the map of weights that each emit prunes.
     */
    constructor(holder: ContextHolder, keys: MutableSet<SelectionKey>, weights: MutableScatterMap<SelectionKey?, Any?>) {
        kind = 5
        second = holder
        first = keys
        third = weights
    }

    // The body takes its continuation itself, as compiled; a resumed SuspendContinuation re-enters here.
    override suspend fun emit(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> i(value, continuation as Continuation<Any?>) }

    /**
     * Returns Unit when the work finished and COROUTINE_SUSPENDED when a downstream call
     * suspended; it returns null only after Assert.illegalState on an unexpected label.
     */
    fun i(value: Any?, continuation: Continuation<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val done = Unit
        when (kind) {
            0 -> {
                val visible = value as Boolean
                // When visible, the state becomes the function in third's current value applied to
                // the source snapshot and the current selection; when not visible it becomes false
                // and that function is not called.
                val holder = second as ContextHolder
                (first as MutableState<Boolean>).value = (
                    if (visible) {
                        ((third as State<Any?>).value as Function2<Any?, Any?, Any?>).invoke(
                            holder.source.snapshot(),
                            holder.selection.value
                        ) as Boolean
                    } else {
                        false
                    }
                )
                return done
            }

            1 -> {
                val error = (value as MiniPlayerState).message
                if (error != null) {
                    val host = first as MessageHost
                    val context = second as Context
                    val service = third as PlaybackService
                    showMessage(host, context, errorMessageFor(context, error))
                    // After showing the message, the loop clears the error only if the flow still
                    // holds one with the same sequence, so a newer error posted meanwhile stays.
                    // compareAndSet retries when another writer changed the value between read and
                    // write; with no match, next equals current and the loop ends unchanged.
                    val targetId = error.sequence
                    val stateFlow = service.mutableState
                    while (true) {
                        val current = stateFlow.value
                        var next = current as MiniPlayerState
                        val currentError = next.message
                        if (currentError != null && currentError.sequence == targetId) {
                            next = next.copy(message = null)
                        }
                        if (stateFlow.compareAndSet(current, next)) break
                    }
                }
                return done
            }

            2 -> {
                val error = (value as SaveState).error
                if (error != null) {
                    val host = first as MessageHost
                    val context = second as Context
                    val controller = third as SaveController
                    showMessage(host, context, errorMessageFor(context, error))
                    // Same clearing as kind 1, but the error is matched by id on the controller's
                    // SaveState flow.
                    val targetId = error.id
                    val stateFlow = controller.uiState
                    while (true) {
                        val current = stateFlow.value
                        var next = current as SaveState
                        val currentError = next.error
                        if (currentError != null && currentError.id == targetId) {
                            next = next.copy(error = null)
                        }
                        if (stateFlow.compareAndSet(current, next)) break
                    }
                }
                return done
            }

            3 -> {
                var collector = this
                var emitted = value
                val frame: SuspendContinuation
                // A SuspendContinuation with the sign bit set in labelBits is taken as this call
                // being resumed: the bit is removed and its label reused. For example
                // Int.MIN_VALUE + 2 becomes 2 and resumes after the predicate; any other
                // continuation gets a fresh frame.
                if (continuation is SuspendContinuation && (continuation.labelBits and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.labelBits = frame.labelBits - Int.MIN_VALUE
                } else {
                    frame = SuspendContinuation(this, continuation)
                }
                var outcome = frame.input
                when (frame.labelBits) {
                    0 -> {
                        FailureUtils.throwOnFailure(outcome)
                        // first is a shared flag that turns true once the predicate returns false;
                        // from then on values go straight downstream and the predicate is no
                        // longer called.
                        if ((first as Ref.BooleanRef).element) {
                            val downstream = second as FlowCollector<Any?>
                            frame.labelBits = 1
                            if (CoroutineUtils.emit(downstream, value, frame) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            return done
                        }
                        val filter = third as Function2<Any?, Continuation<Any?>, Any?>
                        // The collector and value are stored on the frame before the predicate
                        // runs, since a suspension returns here through label 2, which restores
                        // them.
                        frame.pendingCollector = this
                        frame.result = value
                        frame.labelBits = 2
                        outcome = filter.invoke(value, frame)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        FailureUtils.throwOnFailure(outcome)
                        return done
                    }

                    2 -> {
                        emitted = frame.result
                        collector = frame.pendingCollector
                        FailureUtils.throwOnFailure(outcome)
                    }

                    3 -> {
                        FailureUtils.throwOnFailure(outcome)
                        return done
                    }

                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A false predicate result sets the flag and emits this value, so the first
                // failing value is kept; a true result drops the value.
                if (!(outcome as Boolean)) {
                    (collector.first as Ref.BooleanRef).element = true
                    val downstream = collector.second as FlowCollector<Any?>
                    // The frame fields are cleared because label 3 does not read them.
                    frame.pendingCollector = null
                    frame.result = null
                    frame.labelBits = 3
                    if (CoroutineUtils.emit(downstream, emitted, frame) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return done
            }

            4 -> {
                var collector = this
                val frame: ContinuationState3
                if (continuation is ContinuationState3 && (continuation.label and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.label = frame.label - Int.MIN_VALUE
                } else {
                    frame = ContinuationState3(this, continuation)
                }
                var outcome = frame.result
                val accumulated: Ref.ObjectRef<Any?>
                when (frame.label) {
                    0 -> {
                        FailureUtils.throwOnFailure(outcome)
                        // first holds the running value and second the operation applied as
                        // operation(current, value); its result replaces the running value and is
                        // then emitted to third. With addition, a running 3 and value 4 store and
                        // emit 7.
                        accumulated = first as Ref.ObjectRef<Any?>
                        val operation = second as Function3<Any?, Any?, Continuation<Any?>, Any?>
                        val current = accumulated.element
                        frame.scope = this
                        frame.accumulated = accumulated
                        frame.label = 1
                        outcome = operation.invoke(current, value, frame)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        accumulated = frame.accumulated
                        collector = frame.scope
                        FailureUtils.throwOnFailure(outcome)
                    }

                    2 -> {
                        FailureUtils.throwOnFailure(outcome)
                        return done
                    }

                    else -> {
                        Assert.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The running value is updated before the emit, so the next value builds on this
                // result even if the emit suspends.
                accumulated.element = outcome
                val downstream = collector.third as FlowCollector<Any?>
                val latest = (collector.first as Ref.ObjectRef<Any?>).element
                frame.scope = null
                frame.accumulated = null
                frame.label = 2
                if (CoroutineUtils.emit(downstream, latest, frame) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return done
            }

            5 -> {
                // Every key that differs from the key built from the current selection is removed;
                // the loop walks a copy so removals do not disturb iteration. With keys {a, b} and
                // selection b, only b remains.
                val newKey = SelectionKey((second as ContextHolder).selection.value as Selection)
                val keys = first as MutableSet<SelectionKey>
                for (key in keys.toList()) {
                    if (!Intrinsics.areEqual(key, newKey)) {
                        keys.remove(key)
                    }
                }
                // Removes every weight whose key is not the current selection.
                (third as MutableScatterMap<SelectionKey?, Any?>).removeIf { key, _ -> !Intrinsics.areEqual(key, newKey) }
                return done
            }

            else -> {
                // Runs third with the value under the context in first, passing second as set up
                // in the kind 6 constructor; only the suspended marker is passed on, any other
                // outcome becomes Unit.
                val outcome = CoroutineUtils.withContextUndispatched(first as CoroutineContext, value, second, third as Function2<Any?, Any?, Any?>, continuation)
                return if (outcome === coroutineSuspended) outcome else done
            }
        }
    }
}
