/*
 * Used where haptics are unavailable: each call only logs a warning with its arguments and does
 * nothing else.
 */
package com.amazon.audiohome.haptics

import android.util.Log

internal class AmazonHapticsManagerNoOp : IAmazonHapticsManager {
    override fun cancel() {
        // MSG already ends in a colon and space, so it is prefixed directly.
        Log.w(TAG, "${MSG}cancel()")
    }

    override fun playEffect(effectId: Int, strength: Int) {
        Log.w(TAG, "${MSG}playEffect($effectId, $strength)")
    }
    companion object {
        private const val TAG = "AmazonHapticsManagerNoOp"
        private const val MSG = "AmazonHaptics not available for current device: "
    }
}
