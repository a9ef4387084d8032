package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** produceState's scope (CollectingContinuation): the state the producer feeds, in the effect's context. */
class CollectorWrapper(
    @JvmField val state: MutableValue,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope
