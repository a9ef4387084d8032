package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Intrinsics
import android.content.Context

/**
 * One collector covers several unrelated behaviours chosen by kind; what first, second and third
 * hold depends on kind, and each branch casts them accordingly.
 */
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
        // second is derived from the context here and passed with it to bd1.s0 in the default
        // branch.
        second = b8.a0(context)
        third = CountProvider(downstream, null, 11)
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(holder: ContextHolder, keys: o73, weights: r02) {
        // The order differs from the general constructor: keys go in first and holder in second,
        // which is how branch 5 reads them.
        kind = 5
        second = holder
        first = keys
        third = weights
    }

    // The body takes its continuation itself, as compiled; a resumed SuspendContinuation re-enters here.
    override suspend fun emit(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> i(value, continuation as Continuation<Any?>) }

    fun i(value: Any?, continuation: Continuation<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val done = Unit
        when (kind) {
            0 -> {
                val visible = value as Boolean
                val holder = second as ContextHolder
                (first as xm2).setValue(
                    if (visible) {
                        ((third as h12).value as Function2<Any?, Any?, Any?>).g(
                            holder.source.snapshot(),
                            holder.selection.value
                        ) as Boolean
                    } else {
                        // When not visible the predicate is not evaluated at all.
                        false
                    }
                )
                return done
            }

            1 -> {
                val error = (value as PlaybackState).error
                if (error != null) {
                    val host = first as ConfigSink
                    val context = second as Context
                    val service = third as PlaybackService
                    showMessage(host, context, errorMessageFor(context, error))
                    val targetId = error.id
                    val stateFlow = service.uiState
                    // Retries until h accepts the swap. The error is cleared only if it still has
                    // the shown id, so a newer error that arrived meanwhile is kept.
                    while (true) {
                        val current = stateFlow.value
                        var next = current as PlaybackState
                        val currentError = next.error
                        if (currentError != null && currentError.id == targetId) {
                            next = next.copy(error = null)
                        }
                        if (stateFlow.h(current, next)) break
                    }
                }
                return done
            }

            2 -> {
                val error = (value as SaveState).error
                if (error != null) {
                    val host = first as ConfigSink
                    val context = second as Context
                    val controller = third as NowPlayingViewModel
                    showMessage(host, context, errorMessageFor(context, error))
                    val targetId = error.id
                    val stateFlow = controller.uiState
                    // Same retry as kind 1, so a newer save error is not lost.
                    while (true) {
                        val current = stateFlow.value
                        var next = current as SaveState
                        val currentError = next.error
                        if (currentError != null && currentError.id == targetId) {
                            next = next.copy(error = null)
                        }
                        if (stateFlow.h(current, next)) break
                    }
                }
                return done
            }

            3 -> {
                var collector = this
                var emitted = value
                val frame: at0
                // A set sign bit marks a frame handed back on resume; it is cleared before s is
                // read as the step.
                if (continuation is at0 && (continuation.s and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.s = frame.s - Int.MIN_VALUE
                } else {
                    frame = at0(this, continuation)
                }
                var outcome = frame.q
                when (frame.s) {
                    0 -> {
                        FailureUtils.throwOnFailure(outcome)
                        // Values are dropped while the filter returns true. The first false sets
                        // the flag and forwards that value, and every later value bypasses the
                        // filter.
                        if ((first as oq2).l) {
                            val downstream = second as FlowCollector<Any?>
                            frame.s = 1
                            if (CoroutineUtils.emit(downstream, value, frame) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            return done
                        }
                        val filter = third as ValueFilter
                        // The collector and value are kept in the frame so step 2 can restore them
                        // after the filter suspends.
                        frame.o = this
                        frame.p = value
                        frame.s = 2
                        outcome = filter.g(value, frame)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        FailureUtils.throwOnFailure(outcome)
                        return done
                    }

                    2 -> {
                        emitted = frame.p
                        collector = frame.o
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
                if (!(outcome as Boolean)) {
                    (collector.first as oq2).l = true
                    val downstream = collector.second as FlowCollector<Any?>
                    // Frame slots are cleared before the last call so the frame does not keep the
                    // value alive.
                    frame.o = null
                    frame.p = null
                    frame.s = 3
                    if (CoroutineUtils.emit(downstream, emitted, frame) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return done
            }

            4 -> {
                var collector = this
                val frame: jt0
                if (continuation is jt0 && (continuation.s and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.s = frame.s - Int.MIN_VALUE
                } else {
                    frame = jt0(this, continuation)
                }
                var outcome = frame.q
                val accumulated: sq2
                when (frame.s) {
                    0 -> {
                        FailureUtils.throwOnFailure(outcome)
                        accumulated = first as sq2
                        val operation = second as Accumulator
                        val current = accumulated.l
                        frame.o = this
                        frame.p = accumulated
                        frame.s = 1
                        // Running fold: the operation combines the accumulated value with the new
                        // one, and the result is stored back before being emitted.
                        outcome = operation.d(current, value, frame)
                        if (outcome === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }

                    1 -> {
                        accumulated = frame.p
                        collector = frame.o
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
                accumulated.l = outcome
                val downstream = collector.third as FlowCollector<Any?>
                val latest = (collector.first as sq2).l
                frame.o = null
                frame.p = null
                frame.s = 2
                if (CoroutineUtils.emit(downstream, latest, frame) === coroutineSuspended) {
                    return coroutineSuspended
                }
                return done
            }

            5 -> {
                val newKey = SelectionKey((second as ContextHolder).selection.value as Selection)
                val keys = first as o73
                // Every key not equal to the current selection is dropped from keys.
                for (key in my.n0(keys.n) as List<SelectionKey>) {
                    if (!Intrinsics.areEqual(key, newKey)) {
                        keys.remove(key)
                    }
                }
                // Removes every weight whose key is not the current selection.
                val map = third as r02
                val metadata = map.a
                // With fewer than two metadata words there is nothing to scan.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Groups before the last have 8 slots and the last has 7; for group 3
                            // and lastIndex 3 this gives 8 - 1 = 7.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (offset in 0 until slotCount) {
                                // Only slots whose low byte is under 128 are examined; the byte
                                // shifts down by 8 for each offset.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (group shl 3) + offset
                                    val key = map.b[index]
                                    val weight = map.c[index]
                                    if (!Intrinsics.areEqual(key as SelectionKey?, newKey)) {
                                        // A removal lowers map.e, rewrites this slot's metadata
                                        // byte, copies it to a second position derived from
                                        // capacity so both agree, and clears the key.
                                        map.e--
                                        val meta = map.a
                                        val capacity = map.d
                                        val metaIndex = index shr 3
                                        val shift = (index and 7) shl 3
                                        meta[metaIndex] = (meta[metaIndex] and (255L shl shift).inv()) or (254L shl shift)
                                        meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = meta[metaIndex]
                                        map.b[index] = null
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A short group can only be the last one, so the scan ends there.
                            if (slotCount != 8) {
                                return done
                            }
                        }
                        if (group == lastIndex) {
                            return done
                        }
                        group++
                    }
                }
                return done
            }

            else -> {
                // Default branch, used for kind 6; a result that is not a suspension is reported
                // as done.
                val outcome = bd1.s0(first as CoroutineContext, value, second, third as CountProvider, continuation)
                return if (outcome === coroutineSuspended) outcome else done
            }
        }
    }
}
