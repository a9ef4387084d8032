package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The upsell's progress counter effect on Now Playing (NowPlayingKt launches it keyed by resumed,
 * media id and upsell): counts the elapsed ms into [handlers] while both flags hold.
 */
internal class ProgressCounterCoroutine(
      private val aggressive: Boolean,
      private val enabled: Boolean,
      private val handlers: MutableValue,
      completion: Continuation<Any?>?,
  ) : Function2<Any?, Continuation<Any?>, Any?> {

  override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
      suspend { count() }.startCoroutineUninterceptedOrReturn(continuation)

  private suspend fun count() {
      if (!aggressive || !enabled) {
          handlers.value = null
          return
      }
      handlers.value = 0L
      // Twenty 100 ms steps raise the value from 0 to 2000.
      for (index in 0 until 20) {
          delay(100L)
          handlers.value = ((handlers.value as Long?) ?: 0L) + 100L
      }
      return
  }
}
