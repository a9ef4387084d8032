package unnamed

/**
 * Emits one slot value per resume and follows each entry's next index until Int.MAX_VALUE.
 */
class SlotCursorLambda(
    @JvmField val owner: z02,
    @JvmField val source: my0,
    continuation: e40?
) : ps2(continuation), jx0 {

    @JvmField var state: Int = 0
    @JvmField var current: Any? = null
    @JvmField var buffer: my0? = null
    lateinit var activeOwner: z02
    lateinit var offsetsArray: LongArray
    @JvmField var position: Int = 0

    override fun g(o: Any?, o1: Any?): Any? {
        val scope = o as k23
        return (l(o1 as e40, scope) as SlotCursorLambda).o(rl3.a)
    }

    override fun l(e: e40?, r: Any?): e40 {
        val created = SlotCursorLambda(owner, source, e)
        created.current = r
        return created
    }

    override fun o(o: Any?): Any? {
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
                // Resumes from the saved index, array and owner rather than reading the cursor
                // again.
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
        // Int.MAX_VALUE ends the chain, so nothing more is emitted.
        if (endIndex == Int.MAX_VALUE) return rl3.a
        // The index of the following slot is packed into bits 31..61 of the entry
        val leftIndex = ((array[endIndex] shr 31) and 0x7fffffffL).toInt()
        // Records the index being emitted before the value goes out.
        buffer.m = endIndex
        val postValue = data.m.b[endIndex]
        this.current = emitter
        this.buffer = buffer
        this.activeOwner = data
        this.offsetsArray = array
        this.position = leftIndex
        this.state = 1
        emitter.b(postValue, this)
        // Always reports suspended after emitting, even when emitter.b finished without
        // suspending.
        return m50.COROUTINE_SUSPENDED
    }
}
