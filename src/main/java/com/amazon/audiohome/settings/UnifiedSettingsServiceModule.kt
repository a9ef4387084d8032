/*
 * Tells React whether the device is in ASP mode, deciding this once per module instance on a
 * background thread. Construction submits a task that reads the screen controller policy string,
 * parses it and checks whether MUSIC is disallowed. Only that case records a count metric and
 * yields true. isAspDevice waits on the stored future until the check finishes.
 */
package com.amazon.audiohome.settings

import android.util.Log
import com.amazon.alexa.multimodal.settings.mapping.AlexaSettingsManager
import com.amazon.alexa.multimodal.settings.mapping.IAlexaSettingsManager
import com.amazon.alexa.multimodal.settings.mapping.SettingsMappingFactory
import com.amazon.audiohome.NativeUnifiedSettingsServiceSpec
import com.amazon.audiohome.metrics.MetricCategory
import com.amazon.audiohome.metrics.MetricType
import com.amazon.audiohome.metrics.MetricsService
import com.facebook.react.bridge.ReactApplicationContext
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class UnifiedSettingsServiceModule(
    private val context: ReactApplicationContext,
    private val metrics: MetricsService,
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor(),
    private val mAlexaSettingsManager: IAlexaSettingsManager = createAlexaSettingsManager(context),
    private var aspDeviceFuture: Future<Boolean>? = null
) : NativeUnifiedSettingsServiceSpec(context) {

    companion object {
        const val NAME = "UnifiedSettingsService"
        const val TAG = "UnifiedSettingsServiceModule"
        private const val MUSIC_POLICY_KEY = "MUSIC"
        const val ASP_METRIC_NAME = "ASP_MODE_DETECTED"

        /**
         * The settings store comes from manifest meta-data com.amazon.alexa.multimodal.SettingsStorePolicy:
         * "STOCK_ANDROID" selects the stock Android store, anything else (or nothing) Fire OS's.
         */
        private fun createAlexaSettingsManager(context: ReactApplicationContext): IAlexaSettingsManager {
            val applicationContext = context.applicationContext
            return AlexaSettingsManager(applicationContext, SettingsMappingFactory(applicationContext))
        }
    }

    init {
        aspDeviceFuture = executorService.submit(Callable {
            initializeAspDeviceBoolean()
        })
    }

    fun initializeAspDeviceBoolean(): Boolean {
        try {
            // The cast needs the concrete AlexaSettingsManager; any other implementation throws
            // ClassCastException, which the catch below turns into false.
            val screenControllerPolicyString = (mAlexaSettingsManager as AlexaSettingsManager).getString()
            Log.i(TAG, "Received ScreenControllerPolicy setting value: $screenControllerPolicyString")

            // A null or empty setting means there is no policy, so the device is reported as not
            // ASP.
            if (!screenControllerPolicyString.isNullOrEmpty()) {
                val screenControllerPolicy = ScreenControllerPolicy(screenControllerPolicyString)
                Log.i(TAG, "screenControllerPolicy is: $screenControllerPolicy")

                // A policy whose disallowed set contains MUSIC returns true. If MUSIC is in no
                // set, the policy default decides, so only a disallowed default also returns true.
                if (ScreenControllerPolicyAccessLevel.DISALLOWED == screenControllerPolicy.getAccessLevel(MUSIC_POLICY_KEY)) {
                    metrics.recordMetric(
                        name = ASP_METRIC_NAME,
                        type = MetricType.COUNT,
                        category = MetricCategory.OPERATIONAL,
                        metricMetadata = mapOf(
                            "count" to 1,
                            "component" to TAG
                        )
                    )
                    return true
                }
            }
            return false
        } catch (e: RuntimeException) {
            // Runtime errors here are reported as false rather than failing the future.
            Log.e(TAG, "An error occurred while fetching screenControllerPolicy.", e)
            return false
        }
    }

    override fun isAspDevice(): Boolean {
        // Blocks until the background check completes; init always sets the future before this can
        // be called.
        return aspDeviceFuture!!.get()
    }
}
