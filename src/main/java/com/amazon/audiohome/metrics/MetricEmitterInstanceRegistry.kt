/*
 * Maps each metric category to a lazily created Minerva emitter, so callers ask for an emitter on
 * every call instead of holding one. Both emitters get the context, a fixed region and the
 * instance ID manager. The business emitter also receives the entitlements helper. Each emitter is
 * built on its first request and reused after that.
 */
package com.amazon.audiohome.metrics

import android.content.Context
import com.amazon.audiohome.entitlements.EntitlementsUtils
import com.amazon.audiohome.metrics.minerva.MinervaBusinessMetricEmitter
import com.amazon.audiohome.metrics.minerva.MinervaMetrics
import com.amazon.audiohome.metrics.minerva.MinervaOperationalMetricEmitter

/**
 * This service allows us to register and change our metrics infrastructure without affecting any client code that maintains
 * a reference to it
 *
 */
class MetricEmitterInstanceRegistry (private val context: Context,
                 private val instanceIdManager: InstanceIdManager) {

    companion object {
        private const val METRIC_REGION = "us-east-1"
    }


    /**
     * Kotlin's default lazy is synchronized, so concurrent first requests build only one emitter.
     */
    private val minervaOperationalMetrics: Lazy<MinervaOperationalMetricEmitter> = lazy {
        MinervaOperationalMetricEmitter(MinervaMetrics.createInstance(context, METRIC_REGION), instanceIdManager)
    }

    private val minervaBusinessMetrics: Lazy<MinervaBusinessMetricEmitter> = lazy {
        MinervaBusinessMetricEmitter(MinervaMetrics.createInstance(context, METRIC_REGION),
                                     EntitlementsUtils.getInstance(context),
                                     instanceIdManager)
    }

    fun getMetricEmitterForCategory(category: MetricCategory): MetricEmitter {
        return when(category) {
            MetricCategory.OPERATIONAL -> minervaOperationalMetrics.value
            MetricCategory.BUSINESS -> minervaBusinessMetrics.value
        }

    }

    fun shutdown() {
        // Reading value forces creation, so an emitter that was never requested is built here just
        // to be shut down.
        minervaOperationalMetrics.value.shutdown()
        minervaBusinessMetrics.value.shutdown()
    }
}
