/*
 * Retries moving focus to a fallback item up to three times, waiting for a frame before each
 * attempt. It stops as soon as the navigator is no longer focused or tryFocus succeeds, and a
 * success also calls setFocusedState(false).
 */
package unnamed

import kotlin.coroutines.coroutineContext

suspend fun retryLoop(navigator: FocusNavigator, enabled: Boolean) {
    if (!navigator.isFocused() || !enabled) return
    val maxAttempts = 3
    var attempt = 0
    if (attempt >= maxAttempts) return
    CoroutineUtils.frameClock(coroutineContext).withFrameNanos(ActivityPredicate(23))
    while (true) {
        val done: Boolean = if (!navigator.isFocused()) {
            true
        } else {
            val source = navigator.fallbackProvider
            val target = source?.invoke() as FocusItem?
            val valid = if (target != null && target.isValid()) target else null
            if (valid != null) {
                val ok = navigator.tryFocus(valid)
                if (ok) navigator.setFocusedState(false)
                ok
            } else {
                false
            }
        }
        if (done || ++attempt >= maxAttempts) return
        CoroutineUtils.frameClock(coroutineContext).withFrameNanos(ActivityPredicate(23))
    }
}
