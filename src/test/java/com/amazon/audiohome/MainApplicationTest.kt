/*
 * Robolectric test that the application's onCreate has started its services: the media session
 * client and time sequence manager exist, and React Native's network client carries the request
 * metadata interceptor. It then waits for every remote configuration to sync and checks that
 * metric events are recorded. Destroying an activity is expected to exit the process; a temporary
 * security manager catches that exit as an exception. After the shutdown, a later render callback
 * records no metric.
 */
package com.amazon.audiohome

import android.app.Activity
import com.amazon.audiohome.arcusconfig.ARCUS_CONFIGS
import com.amazon.audiohome.networking.OkHttpRequestMetadataInterceptor
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient
import com.facebook.react.modules.network.OkHttpClientProvider
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ArcusService

/** R1: the React Native version's onCreate starts its services; destroying an activity shuts them down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {

    /**
     * Counts the events named name across all metrics clients, pending and uploaded together; each
     * client is locked while it is read.
     */
    private fun recorded(name: String) =
        AmazonMinervaAndroidClient.CLIENTS.flatMap { synchronized(it) { it.pending + it.uploaded } }
            .count { it.values["name"] == name }

    @Test
    fun onCreateStartsTheServicesAndDestroyingAnActivityShutsThemDown() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertNotNull(app.getMediaSessionClient())
        assertNotNull(app.timeSequenceManager)
        assertTrue(OkHttpClientProvider.createClient().interceptors.any { it is OkHttpRequestMetadataInterceptor })
        // Each remote configuration syncs on its own thread.
        for (config in ARCUS_CONFIGS.values) {
            var waited = 0
            // The sync runs off this thread, so this polls up to 500 times at 10 ms, about 5
            // seconds, per configuration.
            while (ArcusService.lastAttributes(config.appConfigId) == null && waited++ < 500) Thread.sleep(10)
            assertNotNull(config.appConfigId, ArcusService.lastAttributes(config.appConfigId))
        }

        app.onColdStartFirstFrameRendered(120)
        // One first-frame callback gives exactly one recorded event.
        assertEquals(1, recorded("FirstFrameRendered"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val previous = System.getSecurityManager()
        // Turns System.exit into a SecurityException carrying the status, so the test process
        // survives the exit; the empty checkPermission lets every other check pass, including the
        // later restore.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            activity.pause().stop().destroy()
            fail("the process did not exit")
        } catch (e: SecurityException) {
            // Status 0 is required; any other exit code fails here.
            assertEquals("exit 0", e.message)
        } finally {
            // Restored in finally, so later tests run without the exit trap even if the assertion
            // above failed.
            System.setSecurityManager(previous)
        }
        app.onColdStartFullyRendered(300)
        // Once the services are shut down, the fully-rendered callback records nothing.
        assertEquals(0, recorded("FullyRendered"))
    }
}
