package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/**
 * Runs the inputs it is handed one at a time: callers hold [mutex] around run, and a closed
 * runner runs nothing more. run takes the caller's continuation and may return
 * COROUTINE_SUSPENDED.
 */
abstract class SerialRunner {
    @JvmField val mutex = Mutex()
    @JvmField @Volatile var closed = false

    abstract fun run(input: TaskInput?, continuation: Continuation<Any?>): Any?
}
