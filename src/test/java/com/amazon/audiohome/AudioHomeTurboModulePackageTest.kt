/*
 * Robolectric tests for the turbo module package. Each test builds a fresh package through the
 * modules helper, with its collaborators made directly against the test application. The first
 * test checks that the module info provider lists exactly 18 names, that asking for each name
 * gives a module reporting that same name, and that an unlisted name gives null. The second test
 * checks the Offers module's constant and its device attributes promise. Modules are made against
 * the React context that ReactTestApplication creates.
 */
package com.amazon.audiohome

import com.amazon.audiohome.haptics.AmazonHapticsManagerFactory
import com.amazon.audiohome.mediasessions.MediaSessionClient
import com.amazon.audiohome.metrics.InstanceIdManager
import com.amazon.audiohome.metrics.MetricsService
import com.amazon.audiohome.metrics.VisualUplRecorder
import com.amazon.audiohome.navigation.RootRouteStore
import com.amazon.audiohome.performance.PerformanceListener
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.start.StandIns
import com.amazon.audiohome.tsb.LocalTimeSequenceManager
import com.amazon.audiohome.video.di.VideoSingletonModule
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class AudioHomeTurboModulePackageTest {
    private val app get() = RuntimeEnvironment.getApplication() as ReactTestApplication

    private fun modules(): AudioHomeTurboModulePackage {
        // Registered before any collaborator below is constructed against the application.
        StandIns.register(app)
        // The one InstanceIdManager goes both to MetricsService and to the package itself.
        val ids = InstanceIdManager()
        // Every cold-start callback is empty, so no timing reaches these tests.
        val listener = object : PerformanceListener {
            override fun onColdStartFullyRendered(timeSinceStartMs: Long) {}
            override fun onColdStartFirstFrameRendered(timeSinceStartMs: Long) {}
            override fun onColdStartJsEngineInitialized(timeSinceStartMs: Long) {}
        }
        return AudioHomeTurboModulePackage(
            listener, ids, MetricsService(app, ids), MediaSessionClient(app, JsonUtil()), LocalTimeSequenceManager(),
            VisualUplRecorder(app),
            VideoSingletonModule.providePlayerEnqueue(app, PlaybackEventBus(), AlexaDialogStateObserver(app)),
            AmazonHapticsManagerFactory(app).create(), RootRouteStore(),
        )
    }

    @Test
    fun eighteenModulesAreRegisteredAndEachIsMadeByItsName() {
        val modules = modules()
        val context = app.reactContext()

        val names = modules.getReactModuleInfoProvider().getReactModuleInfos().keys
        // The count is pinned, so adding or removing a module means changing 18 here.
        assertEquals(18, names.size)
        for (name in names) {
            // The !! turns a listed name that getModule cannot build into a NullPointerException,
            // which fails the test.
            assertEquals(name, modules.getModule(name, context)!!.name)
        }
        // A name missing from the info provider must give null rather than a module.
        assertNull(modules.getModule("NowPlayingManager", context))
    }

    /** R12: JavaScript reads the Offers module's permission constant and asks it for the device attributes. */
    @Test
    fun offersHasNoPermissionAndNoDeviceAttributes() {
        // The cast fails the test unless the Offers module is a NativeOffersSpec.
        val offers = modules().getModule("Offers", app.reactContext()) as NativeOffersSpec
        assertEquals(false, offers.getConstants()["hasPermission"])
        val results = Results()
        offers.getDeviceAttributes(results.promise())
        // value() waits up to 5 seconds and returns null only if the promise was resolved with
        // null; a rejection or no answer at all ends in a timeout.
        assertNull(results.value())
    }
}
