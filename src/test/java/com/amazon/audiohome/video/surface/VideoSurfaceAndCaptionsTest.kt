/*
 * Drives one player through the surface view manager's "attached" prop and then through the
 * caption module, checking after each step the player's maxVideoSize and its set of disabled track
 * types. The player's play call and each prop or caption change are followed by idling the main
 * looper, because the launch on Dispatchers.Main and any work it queues only run when
 * Robolectric's paused main looper is idled. The steps run in one fixed order (attach, detach,
 * captions on), and each assertion depends on the state the step before it left.
 */
package com.amazon.audiohome.video.surface

import android.os.Looper
import com.amazon.audiohome.start.RnFeaturesStandIns
import com.amazon.audiohome.start.StandIns
import com.amazon.audiohome.video.services.events.PlaybackEventBus
import com.amazon.audiohome.video.services.player.AlexaDialogStateObserver
import com.amazon.audiohome.video.services.player.exoplayer.ExoPlayerEnqueue
import com.amazon.audiohome.video.services.player.model.PlayerItem
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** R18: the VideoSurface view and the VideoCaptions module steer the player's video and text tracks. */
@RunWith(RobolectricTestRunner::class)
class VideoSurfaceAndCaptionsTest {

    @Test
    fun surfaceAndCaptionsSelectTheVideoTracks() {
        val app = RuntimeEnvironment.getApplication()
        StandIns.register(app)
        val player = ExoPlayerEnqueue(app, PlaybackEventBus(), AlexaDialogStateObserver(app))
        // play is a suspend call, so it is launched on the main dispatcher; the coroutine body
        // runs only when the looper is idled on the next line.
        CoroutineScope(Dispatchers.Main).launch { player.play(PlayerItem("track-0", RnFeaturesStandIns.firstTrackUrl())) }
        shadowOf(Looper.getMainLooper()).idle()
        val reactContext = ReactApplicationContext(app)
        // single() throws unless the package creates exactly one view manager, so the cast applies
        // to that one manager.
        val manager = VideoSurfacePackage(player).createViewManagers(reactContext).single() as VideoSurfaceViewManager
        val view = manager.createView(1, ThemedReactContext(reactContext, app))

        manager.updateProperties(view, ReactStylesDiffMap(WritableNativeMap().apply { putBoolean("attached", true) }))
        shadowOf(Looper.getMainLooper()).idle()
        // With the surface attached, the size cap is the pair (Int.MAX_VALUE, Int.MAX_VALUE) and
        // track type 2 is absent from the disabled set.
        assertEquals(Int.MAX_VALUE to Int.MAX_VALUE, player.maxVideoSize)
        assertFalse(2 in player.disabledTrackTypes)

        manager.updateProperties(view, ReactStylesDiffMap(WritableNativeMap().apply { putBoolean("attached", false) }))
        shadowOf(Looper.getMainLooper()).idle()
        // Detaching the surface puts track type 2 into the disabled set.
        assertTrue(2 in player.disabledTrackTypes)

        // Captions without a surface keep the lowest video rung selected.
        VideoCaptionModule(reactContext, player).setCaptionsEnabled(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Turning captions on with no surface lowers the cap to 1 x 1 and takes type 2 out of the
        // disabled set again.
        assertEquals(1 to 1, player.maxVideoSize)
        assertFalse(2 in player.disabledTrackTypes)
    }
}
