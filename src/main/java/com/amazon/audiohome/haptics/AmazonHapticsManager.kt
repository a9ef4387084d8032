/*
 * Sends haptic cancel and play requests to a bound haptics service without blocking the caller.
 * Each public method logs the request and hands a block to callClient. callClient launches a
 * coroutine on the module dispatcher, which runs at most one task at a time by default. Inside it,
 * the client manager runs the block against the bound IAmazonHaptics interface. Any exception is
 * logged and dropped, so callers never see binding or IPC failures.
 */
package com.amazon.audiohome.haptics

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.amazon.audiohome.ipc.BoundClientManager
import com.amazon.audiohome.ipc.IBoundClientManager
import com.amazon.haptics.IAmazonHaptics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AmazonHapticsManager internal constructor(
    context: Context,
    moduleDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
    private val clientManager: IBoundClientManager<IAmazonHaptics> = BoundClientManager(
        context = context,
        intent = INTENT,
        binderToInterface = IAmazonHaptics.Stub::asInterface,
    ),
) : IAmazonHapticsManager {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls still run.
     */
    private val moduleScope = CoroutineScope(moduleDispatcher + SupervisorJob())

    override fun cancel() {
        Log.i(TAG, "cancel()")
        callClient { cancel() }
    }

    override fun playEffect(effectId: Int, strength: Int) {
        Log.i(TAG, "playEffect($effectId, $strength)")
        callClient { playEffect(effectId, strength) }
    }

    /**
     * Returns at once and discards the block's result R, so callers get no confirmation that the
     * effect played.
     */
    private fun <R> callClient(block: IAmazonHaptics.() -> R) {
        moduleScope.launch {
            try {
                clientManager.withClient { it.block() }
            } catch (e: Exception) {
                Log.e(TAG, ERROR_MSG, e)
            }
        }
    }
    companion object {
        private const val TAG = "AmazonHapticsManager"
        private const val ERROR_MSG = "Exception trying to call client"
        /**
         * The explicit component names the target service by package and class, so only that one
         * service is bound.
         */
        private val INTENT = Intent().apply {
            component = ComponentName(
                "com.amazon.haptics",
                "com.amazon.haptics.AmazonHapticsService",
            )
        }
    }
}
