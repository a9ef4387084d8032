/*
 * Picks a haptics backend: the service-backed manager only in MOBILE viewport mode when not forced
 * off, and a logging no-op otherwise.
 */
package com.amazon.audiohome.haptics

import android.content.Context
import com.amazon.audiohome.utils.ViewportMode

class AmazonHapticsManagerFactory(
    private val context: Context,
    private val forceNoOp: Boolean = false,
) {
    /**
     * Reads resources on each call and returns a new instance every time.
     */
    fun create(): IAmazonHapticsManager =
        ViewportMode.fromResources(context.resources).let { viewportMode ->
            if (forceNoOp || viewportMode != ViewportMode.MOBILE) {
                AmazonHapticsManagerNoOp()
            } else {
                AmazonHapticsManager(context = context)
            }
        }
}
