/*
 * Holds one current value that collectors see as a conflated stream. setValue, emit and
 * compareAndSet all go through updateState, which swaps the value under the object lock and then
 * wakes every slot it finds. Each collect call takes a slot from the shared-flow pool, emits
 * whenever the value differs from the last one it emitted, and waits on the slot's pending
 * reference until an update marks or resumes it. The sequence counter lets one updater at a time
 * walk the slots while others only bump it, so a change made during notification makes the active
 * notifier loop again. Null is stored as FlowSymbols.NULL_VALUE and turned back into null on read.
 */
package unnamed

import sun.misc.Unsafe
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.resume

class MutableStateFlowImpl(value: Any?) : AbstractSharedFlow<SingleUseGuard>(), Emitter, SequenceTransform, ValueHolder3, FlowCollector<Any?> {
    /**
     * Even while no updater is notifying slots and odd while one is; each update during
     * notification adds 2 so the parity stays odd. For example, 4 becomes 5 when a walk starts, a
     * concurrent update makes it 7, the notifier sees 7 != 5, walks again and finally stores 8.
     */
    @JvmField
    var sequence = 0

    // Accessed through Unsafe at STATE_OFFSET; the field is looked up by this name.
    @Volatile
    private var `_state$volatile`: Any? = value

    override fun getValue(): Any? {
        // A volatile read at the Unsafe offset sees the value published by updateState's
        // putObjectVolatile without taking the lock.
        val state = UnsafeHolder.unsafe.getObjectVolatile(this, STATE_OFFSET)
        return if (state === FlowSymbols.NULL_VALUE) null else state
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The slot is returned in the finally block, even when the collector throws or the
        // coroutine is cancelled.
        val slot = allocateSlot()
        try {
            val job = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = UnsafeHolder.unsafe.getObjectVolatile(this, STATE_OFFSET)
                // This loop never ends by itself, so cancellation is checked on each pass;
                // ensureActive throws for an inactive job.
                if (job != null && !job.isActive) {
                    job.ensureActive()
                }
                // oldState is null only before the first emission, because stored states are never
                // null. Comparison uses equals, so a value that changes and changes back before
                // the collector wakes is not emitted again.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowSymbols.NULL_VALUE) null else newState)
                    oldState = newState
                }
                // Waiting is skipped when an update already marked this slot pending.
                val previous = slot.pending.getAndSet(SlotSymbols.NONE)!!
                if (previous !== SlotSymbols.PENDING) {
                    // A waiter is placed in the slot only by a CAS from NONE. If an updater
                    // changed the slot first, the waiter is resumed at once so that update is not
                    // missed.
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        val waiter = SuspendedWaiter(1, continuation.intercepted())
                        waiter.initCancellability()
                        val state = slot.pending
                        while (!state.compareAndSet(SlotSymbols.NONE, waiter)) {
                            if (state.get() !== SlotSymbols.NONE) {
                                waiter.resume(Unit)
                                break
                            }
                        }
                        val result = waiter.suspendResult()
                        // COROUTINE_SUSPENDED makes the coroutine really suspend; Unit means it
                        // was already resumed and the loop goes on directly.
                        if (result === COROUTINE_SUSPENDED) result else Unit
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Emitter {
        // Returns this for the listed combinations: capacity 0, 1 or -2 with DROP_OLDEST, or
        // capacity 0 or -3 with SUSPEND. For example, capacity 1 with DROP_OLDEST returns this,
        // while capacity 1 with SUSPEND gets a ChannelFlowWrapper.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST ||
            (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND
        ) {
            return this
        }
        return ChannelFlowWrapper(this, context, capacity, onBufferOverflow)
    }

    override fun createSlot(): SingleUseGuard {
        return SingleUseGuard()
    }

    override fun createSlotArray(): Array<SingleUseGuard?> {
        return arrayOfNulls(2)
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        // Both arguments map null to NULL_VALUE, so compareAndSet(null, x) succeeds only when the
        // value is null, rather than skipping the check.
        return updateState(expect ?: FlowSymbols.NULL_VALUE, update ?: FlowSymbols.NULL_VALUE)
    }

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    fun setValue(value: Any?) {
        // A null expected state skips the comparison, so the value is set unconditionally.
        updateState(null, value ?: FlowSymbols.NULL_VALUE)
    }

    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<SingleUseGuard?>?
        synchronized(this) {
            val unsafe: Unsafe = UnsafeHolder.unsafe
            val oldState = unsafe.getObjectVolatile(this, STATE_OFFSET)
            if (expectedState != null && oldState != expectedState) {
                return false
            }
            // Setting an equal value returns true without bumping the sequence or waking
            // collectors, e.g. setting 3 when the value is already 3.
            if (oldState == newState) {
                return true
            }
            unsafe.putObjectVolatile(this, STATE_OFFSET, newState)
            val seq = this.sequence
            // An odd sequence means another caller is already notifying the slots.
            if ((seq and 1) != 0) {
                // Adding 2 keeps the sequence odd and tells the active notifier that another walk
                // is needed.
                this.sequence = seq + 2
                return true
            }
            // The sequence becomes odd to claim notification, and the slots snapshot is taken
            // under the lock but walked outside it.
            curSequence = seq + 1
            this.sequence = curSequence
            curSlots = this.slots
        }
        while (true) {
            val guards = curSlots
            if (guards != null) {
                for (guard in guards) {
                    if (guard != null) {
                        // Mark the slot pending, or wake the collector waiting on it.
                        val state = guard.pending
                        while (true) {
                            // A null slot state is left as it is.
                            val current = state.get() ?: break
                            if (current === SlotSymbols.PENDING) {
                                break
                            }
                            if (current === SlotSymbols.NONE) {
                                if (state.compareAndSet(current, SlotSymbols.PENDING)) {
                                    break
                                }
                                continue
                            }
                            // Otherwise the slot holds a waiter: it is swapped back to NONE and
                            // resumed, and the collector then rereads the value itself.
                            if (state.compareAndSet(current, SlotSymbols.NONE)) {
                                (current as SuspendedWaiter).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            synchronized(this) {
                val seq = this.sequence
                // No update arrived during the walk, so the sequence turns even and notification
                // ends. Otherwise the walk repeats with the newer slots and sequence.
                if (seq == curSequence) {
                    this.sequence = curSequence + 1
                    return true
                }
                curSlots = this.slots
                curSequence = seq
            }
        }
    }

    companion object {
        @JvmField
        val STATE_OFFSET: Long = UnsafeHolder.unsafe.objectFieldOffset(
            MutableStateFlowImpl::class.java.getDeclaredField("_state\$volatile")
        )
    }
}
