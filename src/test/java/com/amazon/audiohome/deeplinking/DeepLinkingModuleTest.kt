/*
 * Drives DeepLinkingModule through deepLinkUri, launchNowPlayingScreen and
 * canDeepLinkIntoNowPlayingScreen. Results are read from Results callbacks and from the
 * application shadow's queues of started activities and services. deepLinkUri must start a parsed
 * intent URI with FLAG_ACTIVITY_NEW_TASK and refuse a malformed one with INVALID_URI. Once
 * RnFeaturesStandIns is registered, it must report APP_NOT_INSTALLED for a link nothing takes.
 * launchNowPlayingScreen must start a service when no session client is running, start the
 * activity of a playing session's package, and fail with NO_INTENT_AVAILABLE for a package without
 * a session.
 */
package com.amazon.audiohome.deeplinking

import android.content.Intent
import android.os.Looper
import com.amazon.audiohome.ReactTestApplication
import com.amazon.audiohome.Results
import com.amazon.audiohome.mediasessions.MediaSessionClient
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.start.RnFeaturesStandIns
import com.facebook.react.bridge.ReadableMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReactTestApplication::class)
class DeepLinkingModuleTest {
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh application and
     * module. Tests that need a started MediaSessionClient build their own module around it.
     */
    private val app = RuntimeEnvironment.getApplication() as ReactTestApplication
    private val module = DeepLinkingModule(app.reactContext(), MediaSessionClient(app, JsonUtil()))

    @Test
    fun aUriStartsItsActivityAndAMalformedOneIsRefused() {
        val launched = Results()
        // The intent URI carries the target package, and the started Intent is expected to keep
        // it.
        module.deepLinkUri("intent://play/42#Intent;scheme=spotify;package=com.spotify.music;end", launched.callback())
        assertEquals(true, (launched.value() as ReadableMap).getBoolean("success"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.spotify.music", started.`package`)
        // The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, so any extra flag fails the check.
        // Android requires the new-task flag when an activity is started from a non-activity
        // context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)

        val refused = Results()
        // This fragment has a bare S.broken extra and no end marker, so it is expected to fail
        // parsing, report INVALID_URI and start nothing.
        module.deepLinkUri("intent://x#Intent;S.broken", refused.callback())
        val result = refused.value() as ReadableMap
        assertFalse(result.getBoolean("success"))
        assertEquals("INVALID_URI", result.getString("error"))
        // nextStartedActivity pops from the shadow's queue, so null here shows that nothing was
        // started after the first activity was taken off.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun onTheDeviceALinkNoAppTakesIsNotInstalledAndOneToTheOtherPlayersScreenStartsIt() {
        // After this registration, a nolink URI is expected to match no app, while the other
        // player's named component can be started.
        RnFeaturesStandIns.register(app)
        val refused = Results()
        module.deepLinkUri("nolink://nothing", refused.callback())
        assertEquals("APP_NOT_INSTALLED", (refused.value() as ReadableMap).getString("error"))
        assertNull(shadowOf(app).nextStartedActivity)

        val launched = Results()
        // The URI names a component explicitly, so the check looks at the started activity's
        // component package.
        module.deepLinkUri("intent:#Intent;component=${RnFeaturesStandIns.OTHER_PLAYER_PACKAGE}/.NowPlayingActivity;end", launched.callback())
        assertEquals(true, (launched.value() as ReadableMap).getBoolean("success"))
        assertEquals(RnFeaturesStandIns.OTHER_PLAYER_PACKAGE, shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun theMusicPlayerIsLaunchedThroughItsServiceWithoutAFocusedSession() {
        val launched = Results()
        // The module here wraps a client that was never started, and the test expects a service
        // start carrying the launch action and the force extra instead of an activity.
        module.launchNowPlayingScreen("com.amazon.bishop", launched.callback())
        assertEquals(true, (launched.value() as ReadableMap).getBoolean("success"))
        // getBooleanExtra falls back to false, so a missing extra fails just as a false one would.
        val service = shadowOf(app).nextStartedService
        assertEquals("com.amazon.alexamediaplayer.runtime.LAUNCH_ACTIVITY", service.action)
        assertEquals(true, service.getBooleanExtra("com.amazon.alexamediaplayer.EXTRA_FORCE_NPS", false))
    }

    @Test
    fun aPlayingSessionsNowPlayingIsTheActivityItsSessionNames() {
        RnFeaturesStandIns.register(app)
        val client = MediaSessionClient(app, JsonUtil())
        client.start()
        // Idling after start lets any work the client posted run, so its sessions are in place
        // before the module asks for one.
        shadowOf(Looper.getMainLooper()).idle()

        val launched = Results()
        DeepLinkingModule(app.reactContext(), client).launchNowPlayingScreen(RnFeaturesStandIns.OTHER_PLAYER_PACKAGE, launched.callback())
        assertEquals(true, (launched.value() as ReadableMap).getBoolean("success"))
        assertEquals(RnFeaturesStandIns.OTHER_PLAYER_PACKAGE, shadowOf(app).nextStartedActivity.component?.packageName)
    }

    @Test
    fun anotherAppsPlayingSessionIsNotTheNowPlayingOfTheAppAskedFor() {
        RnFeaturesStandIns.register(app)
        val client = MediaSessionClient(app, JsonUtil())
        client.start()
        shadowOf(Looper.getMainLooper()).idle()
        val module = DeepLinkingModule(app.reactContext(), client)

        val launched = Results()
        // A playing session from another package must not count for this one. The launch fails
        // with NO_INTENT_AVAILABLE, starts nothing, and the capability check answers false.
        module.launchNowPlayingScreen("com.example.radio", launched.callback())
        assertEquals("NO_INTENT_AVAILABLE", (launched.value() as ReadableMap).getString("error"))
        assertNull(shadowOf(app).nextStartedActivity)

        val playable = Results()
        module.canDeepLinkIntoNowPlayingScreen("com.example.radio", playable.callback())
        assertEquals(false, playable.value())
    }
}
