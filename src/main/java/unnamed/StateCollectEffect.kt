package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** produceState's effect: runs the producer on the state it feeds. */
internal class StateCollectEffect(
    private val producer: Function2<Any?, Any?, Any?>,
    private val state: MutableValue,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (producer as suspend (MutableValue) -> Unit)(state)
    }
}
