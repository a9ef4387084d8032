/*
 * React Native bridge module that lets JavaScript record metrics, reset the instance ID and read
 * the app start timing constants. An incoming metric map is split into its name, type and category
 * plus the remaining metadata, and handed to MetricsService. The module subscribes itself to
 * InstanceIdManager only while JavaScript holds at least one event listener, which it counts
 * through addListener and removeListeners. It forwards each ID change to JavaScript as an
 * InstanceIdChanged event.
 */
package com.amazon.audiohome.metrics

import com.amazon.audiohome.NativeMetricsSpec
import com.amazon.audiohome.performance.LatencyService
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * This module receives incoming metrics events from the JS side of the house. It passes those
 * along to the metrics service. It also provides APIs for reading instance ID information
 */
class MetricsModule(private val reactContext: ReactApplicationContext,
                    private val instanceIdManager : InstanceIdManager,
                    private val metricsService: MetricsService) :
        NativeMetricsSpec(reactContext), InstanceIdChangedListener {


    companion object {
        const val INSTANCE_ID_CHANGED = "InstanceIdChanged"
        const val NAME = "Metrics"
        /**
         * Used as the metric name when JavaScript omits one, so the event is still recorded under
         * the literal "null".
         */
        const val UNKNOWN = "null"
        const val METRIC_CATEGORY = "category"
        const val METRIC_NAME = "name"
        const val METRIC_TYPE = "type"

        private const val TAG = "MetricsModule"
    }

    private var eventListeners = 0

    override fun getName(): String {
        return NAME
    }

    /**
     * Looked up from the React context on every emit rather than cached.
     */
    private val emitter: DeviceEventManagerModule.RCTDeviceEventEmitter
        get() {
            return reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        }

    override fun addListener(eventName: String) {
        // Only the first JavaScript listener subscribes this module; later calls just raise the
        // count.
        if (eventListeners == 0) {
            instanceIdManager.addListener(this)
        }
        eventListeners++
    }

    override fun getTypedExportedConstants(): MutableMap<String, Any> {
        return mutableMapOf( "coldStartTime" to LatencyService.applicationStartTime,
                "warmStartTime" to LatencyService.applicationWarmTime,
                "applicationWasWarmStarted" to LatencyService.applicationWasWarmStarted  )
    }

    override fun onInstanceIdChanged(newInstanceId: String) {
        if (eventListeners > 0) {
            // The guard drops changes that arrive after every JavaScript listener has been
            // removed.
            emitter.emit(INSTANCE_ID_CHANGED, newInstanceId)
        }
    }

    override fun recordMetric(metricMetadata: ReadableMap) {
        val name = metricMetadata.getString(METRIC_NAME) ?: UNKNOWN
        val type = MetricType.fromString(metricMetadata.getString(METRIC_TYPE))
        val category = MetricCategory.fromString(metricMetadata.getString(METRIC_CATEGORY))

        // Stripping the routing keys leaves only custom metadata, e.g. name, type, category and
        // screen reduce to just screen.
        val metadata = metricMetadata.toHashMap().apply {
            remove(METRIC_NAME)
            remove(METRIC_TYPE)
            remove(METRIC_CATEGORY)
        }
        metricsService.recordMetric(name, type, category, metadata)
    }

    override fun removeListeners(count: Double) {

        // count arrives as a JavaScript number and is truncated to Int; for example, two listeners
        // minus removeListeners(2.0) reaches zero and unsubscribes.
        eventListeners -= count.toInt()
        if (eventListeners <= 0) {
            instanceIdManager.removeListener(this)
        }
    }

    override fun resetInstanceId() {
        instanceIdManager.resetInstanceId()
    }
}
