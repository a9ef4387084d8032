package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * collectAsStateWithLifecycle's producer: while the lifecycle is at least minState, the source's
 * values go into the state (in context when one is given); below it, collecting stops.
 */
internal class LifecycleCoroutineCollector(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val context: CoroutineContext,
    private val source: Flow<Any?>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CollectorWrapper) -> Unit {

    override suspend fun invoke(scope: CollectorWrapper) {
        val state = scope.state
        lifecycle.repeatOnLifecycle(minState) {
            if (context == EmptyCoroutineContext) {
                source.collect { state.value = it }
            } else {
                withContext(context) { source.collect { state.value = it } }
            }
        }
    }
}
