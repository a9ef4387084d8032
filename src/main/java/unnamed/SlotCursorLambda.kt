/*
 * Walks the slots of owner.m as a linked chain, handing each slot's value from its b array to the
 * k23 emitter, one per step. Entries of the c array link each slot to the next, starting at index
 * e, and source.m is set to the slot being emitted. Between steps the owner, array and next index
 * live in fields, so a resume carries on the walk.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class SlotCursorLambda(
    @JvmField val owner: z02,
    @JvmField val source: my0,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation), Function2<Any?, Any?, Any?> {

    @JvmField var state: Int = 0
    /**
     * Holds the k23 given to create, reused on every step.
     */
    @JvmField var current: Any? = null
    @JvmField var buffer: my0? = null
    lateinit var activeOwner: z02
    lateinit var offsetsArray: LongArray
    /**
     * Index of the slot to visit on the next resume, not the one just emitted.
     */
    @JvmField var position: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as k23
        return (create(o1 as Continuation<Any?>, scope) as SlotCursorLambda).invokeSuspend(Unit)
    }

    override fun create(e: Continuation<Any?>?, r: Any?): Continuation<Any?> {
        val created = SlotCursorLambda(owner, source, e)
        created.current = r
        return created
    }

    override fun invokeSuspend(o: Any?): Any? {
        val array: LongArray
        val endIndex: Int
        val data: z02
        val buffer: my0
        val emitter: k23
        when (state) {
            0 -> {
                iq1.y(o)
                emitter = current as k23
                data = owner
                val cursor = data.m
                array = cursor.c
                endIndex = cursor.e
                buffer = source
            }
            1 -> {
                endIndex = position
                array = offsetsArray
                data = activeOwner
                buffer = this.buffer!!
                emitter = current as k23
                iq1.y(o)
            }
            else -> {
                x12.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Int.MAX_VALUE ends the walk; because the next index is masked to 31 bits, an entry whose
        // bits 31..61 are all set yields exactly this value.
        if (endIndex == Int.MAX_VALUE) return Unit
        // The index of the following slot is packed into bits 31..61 of the entry
        val leftIndex = ((array[endIndex] shr 31) and 0x7fffffffL).toInt()
        buffer.m = endIndex
        val postValue = data.m.b[endIndex]
        this.current = emitter
        this.buffer = buffer
        this.activeOwner = data
        this.offsetsArray = array
        this.position = leftIndex
        // Each step reports suspension after emitting one value, and the next slot is read only
        // when this continuation is resumed in state 1. Example: for array[i] equal to 5L shl 31,
        // the resume visits slot 5.
        this.state = 1
        emitter.b(postValue, this)
        return COROUTINE_SUSPENDED
    }
}
