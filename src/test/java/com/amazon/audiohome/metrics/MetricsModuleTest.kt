/*
 * Records one COUNT metric through MetricsModule.recordMetric and searches the pending and
 * uploaded events of every Minerva client for it. Exactly one event may carry the name, and its
 * screen value must come through.
 */
package com.amazon.audiohome.metrics

import com.amazon.audiohome.start.StandIns
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** R10: a metric recorded from JavaScript reaches the Minerva client. */
@RunWith(RobolectricTestRunner::class)
class MetricsModuleTest {

    @Test
    fun recordMetricReachesMinerva() {
        val app = RuntimeEnvironment.getApplication()
        StandIns.register(app)
        val instanceIdManager = InstanceIdManager()
        // The module and its MetricsService share one InstanceIdManager instance.
        val module = MetricsModule(ReactApplicationContext(app), instanceIdManager, MetricsService(app, instanceIdManager))

        module.recordMetric(WritableNativeMap().apply {
            putString("name", "NowPlayingOpened")
            putString("type", "COUNT")
            putString("category", "OPERATIONAL")
            putDouble("count", 1.0)
            putString("screen", "home")
        })

        // No looper idling comes before this read, so the event must already be filed when
        // recordMetric returns. single fails if the name appears zero times or more than once.
        val events = AmazonMinervaAndroidClient.CLIENTS.flatMap { synchronized(it) { it.pending + it.uploaded } }
        val event = events.single { it.values["name"] == "NowPlayingOpened" }
        assertEquals("home", event.values["screen"])
    }
}
