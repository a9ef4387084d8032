/*
 * Starts a MediaSessionClient and replays another player's session metadata onto its focused
 * controller. It then drives MediaSessionManagerModule through the metadata JSON, the playback
 * state JSON and a PAUSE control. Every module call goes through settle, which runs the main
 * looper until the promise resolves or rejects. Asynchronous answers are therefore awaited, and a
 * rejection fails the test with its first argument as the message.
 */
package com.amazon.audiohome.mediasessions

import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.Looper
import com.amazon.audiohome.react.utils.JsonUtil
import com.amazon.audiohome.start.RnFeaturesStandIns
import com.amazon.audiohome.start.StandIns
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** R9: the MediaSessionManager module over the media sessions the start put on the device. */
@RunWith(RobolectricTestRunner::class)
class MediaSessionManagerModuleTest {

    @Test
    fun listsAnotherPlayersSessionAndPausesIt() {
        val app = RuntimeEnvironment.getApplication()
        StandIns.register(app)
        val client = MediaSessionClient(app, JsonUtil())
        client.start()
        shadowOf(Looper.getMainLooper()).idle()
        // The framework hands the session's metadata to the controller that the client made.
        val session = RnFeaturesStandIns.otherPlayerSession()
        // The cast to the framework MediaController lets the Robolectric shadow replay
        // onMetadataChanged on it; the idle that follows delivers the callback.
        shadowOf(client.focusedController!!.controller.mediaController as MediaController).executeOnMetadataChanged(session.metadata)
        shadowOf(Looper.getMainLooper()).idle()
        val module = MediaSessionManagerModule(ReactApplicationContext(app), client)

        // The metadata JSON must name the other player's package and its song title.
        val metadata = settle { module.getMediaMetadataJson(it) } as String
        assertTrue(metadata, metadata.contains(RnFeaturesStandIns.OTHER_PLAYER_PACKAGE))
        assertTrue(metadata, metadata.contains("Other song"))
        val state = settle { module.getPlaybackStateJson(it) } as String
        assertTrue(state, state.contains("PLAYING"))

        settle { module.executeControl("{\"name\":\"PAUSE\"}", it) }
        // The check reads the session's own playback state, so the PAUSE control has to reach the
        // session itself rather than only change what the client reports.
        assertEquals(PlaybackState.STATE_PAUSED, session.playbackState.state)
    }

    /** Runs the call and the main looper until its promise settles; a rejection fails the test. */
    private fun settle(call: (Promise) -> Unit): Any? {
        // Both lambdas capture result. Whichever PromiseImpl callback runs sets it, and a
        // rejection is stored as an AssertionError for getOrThrow to throw.
        var result: Result<Any?>? = null
        call(PromiseImpl({ args -> result = Result.success(args.firstOrNull()) },
            { args -> result = Result.failure(AssertionError(args.firstOrNull().toString())) }))
        // At most 500 rounds of idling and a 5 ms sleep, about 2.5 seconds of sleeping, run before
        // the promise counts as unsettled.
        repeat(500) {
            if (result != null) return result!!.getOrThrow()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        throw AssertionError("promise not settled")
    }
}
