package com.amazon.audiohome.metrics.minerva

import android.content.Context
import com.amazon.minerva.client.api.AmazonMinerva
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder
import com.amazon.minerva.client.api.MetricEvent as InternalMetricEvent

/**
 * A wrapper around the Minerva client library.
 * Lightweight wrapper: we just record metrics, there is no need for
 * too much behavior.
 */
class MinervaMetrics(private val minervaClient: AmazonMinerva) {

    /**
     * The constructor accepts any AmazonMinerva, so a prebuilt client can be passed instead of
     * using createInstance.
     */
    companion object {
        /**
         * Create a MinervaMetrics instance.
         * @param metricsRegion AWS region (e.g. "us-east-1")
         */
        @JvmStatic

        fun createInstance(
            context: Context,
            metricsRegion: String
        ): MinervaMetrics {
            // The region is fixed when the client is built. Recording to another region needs a
            // new instance.
            val minervaClient = AmazonMinervaClientBuilder.standard(context)
                .withRegion(metricsRegion)
                .build()

            return MinervaMetrics(minervaClient)
        }
    }

    fun record(event: InternalMetricEvent) {
        // Forwards as-is. This wrapper adds no buffering or filtering.
        minervaClient.record(event)
    }

    fun shutdown() {
        minervaClient.shutdown()
    }
}
