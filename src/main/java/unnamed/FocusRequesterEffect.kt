/*
 * When enabled, issues a request through the context with the request code and a callback that
 * writes the given state; when disabled, does nothing.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class FocusRequesterEffect(
    private val enabled: Boolean,
    private val source: Context,
    private val requestCode: Int,
    private val callback: MutableState<Unit>
) {
    suspend fun run() {
        if (!this.enabled) {
            return
        }

        requestWithContext(source, RequestCodeCallback(requestCode, 1), StateCallback(3, callback))
    }
}
