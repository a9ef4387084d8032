@file:JvmName("StateFlows")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow's value as composition state (collectAsState): it starts at the flow's current value
 * and follows the flow while the caller stays composed; another flow starts a new collection. The
 * flow is a StateFlow or a holder's read-only face of one (ValueHolder3).
 */
@Suppress("UNCHECKED_CAST")
fun collectAsState(flow: Flow<Any?>, composer: Composer, changed: Int, defaults: Int): MutableValue {
    var state = composer.rememberedValue()
    if (state === ComposerEmpty.EMPTY) {
        state = MutableValue(if (flow is StateFlow<Any?>) flow.value else (flow as ValueHolder3).value)
        composer.updateRememberedValue(state)
    }
    val value = state as MutableValue
    val flowChanged = composer.changed(flow)
    val effect = composer.rememberedValue()
    if (flowChanged || effect === ComposerEmpty.EMPTY) {
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { value.setValue(it) } }
        composer.updateRememberedValue(LaunchedEffectHolder(composer.effectCoroutineContext, collect as Function2<Any?, Any?, Any?>))
    }
    return value
}
