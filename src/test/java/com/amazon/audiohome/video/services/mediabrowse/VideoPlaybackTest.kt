package com.amazon.audiohome.video.services.mediabrowse

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.exoplayer.ExoPlayer
import com.amazon.audiohome.MainApplication
import com.amazon.audiohome.pqm.service.LocalPqmService
import com.amazon.audiohome.start.AmazonClientsStandIns
import com.amazon.audiohome.start.RnFeaturesStandIns
import com.amazon.audiohome.start.StandIns
import com.amazon.identity.auth.device.api.TokenKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import standin.MapSignIn
import java.time.Duration

/**
 * R21: the video service, built by Hilt under the React Native application, takes a play-from-URI
 * directive for a token the PQM service knows and plays it through media3; the session publishes
 * state and metadata, the foreground notification shows, the session pauses and seeks, the queue
 * advances when a track ends, and an idle pause tears the session down.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class VideoPlaybackTest {

    private val app = RuntimeEnvironment.getApplication()

    init {
        StandIns.register(app)
        // The user is signed in, so the PQM calls carry a token.
        MapSignIn.signIn("amzn1.account.test", mapOf(TokenKeys.getAccessTokenKeyForPackage(app.packageName) to "token-1"), emptyMap())
    }

    private val service = Robolectric.buildService(AudioHomeVideoMediaBrowseService::class.java).create().get()
    private val session: MediaSessionCompat = ReflectionHelpers.getField(service, "mediaSession")
    // The session's callback, as the system hands a controller's commands to it.
    private val controls: AudioHomeMediaSessionCallback = ReflectionHelpers.getField(service, "mediaSessionCallback")
    private fun state() = session.controller.playbackState?.state
    private fun trackId() = service.pqm?.currentTrack?.trackId
    private val uri = Uri.Builder().scheme("emp").authority("play").appendEncodedPath(Uri.encode(RnFeaturesStandIns.firstTrackToken())).build()

    @Test
    fun playsPausesSeeksAdvancesAndTearsDown() {
        controls.onPlayFromUri(uri, Bundle())
        runUntil { state() == PlaybackStateCompat.STATE_PLAYING }
        assertTrue(service.playerEnqueue.isPlaying())
        val metadata: MediaMetadataCompat = ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(session, "mImpl"), "mMetadata")
        assertEquals("Track 0", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertNotNull(shadowOf(service).lastForegroundNotification)

        controls.onPause()
        runUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        controls.onSeekTo(1500)
        runUntil { session.controller.playbackState!!.position == 1500L }

        // The last half second plays out and the service advances the queue by itself.
        controls.onPlay()
        runUntil { trackId() == "track-1" && state() == PlaybackStateCompat.STATE_PLAYING }
        assertTrue(LocalPqmService.calls.toString(), "getTrack ${RnFeaturesStandIns.PLAY_QUEUE_ID} NEXT 0" in LocalPqmService.calls)

        controls.onPause()
        runUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(session.isActive)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(session.isActive)
    }

    @Test
    fun aTrackStartedWhileTheVoiceServiceSpeaksWaitsUntilItIsDone() {
        controls.onPlayFromUri(uri, Bundle())
        runUntil { state() == PlaybackStateCompat.STATE_PLAYING }
        // The settings service tells the service's dialog-state observer that the voice service speaks.
        AmazonClientsStandIns.settingsServer.putSetting("speaking", "true")
        runUntil { service.dialogStateObserver.isBusy }
        assertTrue(service.playerEnqueue.isPlaying())

        controls.onSkipToNext()
        runUntil { trackId() == "track-1" && state() == PlaybackStateCompat.STATE_PAUSED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state())

        AmazonClientsStandIns.settingsServer.putSetting("speaking", "false")
        runUntil { state() == PlaybackStateCompat.STATE_PLAYING }
    }

    @Test
    fun aRepeatModeSetWhileTheEnqueuedTrackPlaysKeepsItPlaying() {
        controls.onPlayFromUri(uri, Bundle())
        runUntil { state() == PlaybackStateCompat.STATE_PLAYING }
        // Track 0 plays out and the player moves on to the enqueued track 1, its second item.
        val player: ExoPlayer = ReflectionHelpers.getField(service.playerEnqueue, "exoPlayer")
        runUntil { player.currentMediaItemIndex == 1 }

        controls.onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
        runUntil { "updatePlayQueue ${RnFeaturesStandIns.PLAY_QUEUE_ID}" in LocalPqmService.calls }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("track-1", player.currentMediaItem?.mediaId)
        assertTrue(service.playerEnqueue.isPlaying())
    }

    /** Runs the main looper in 10 ms steps, the player's clock with it, until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        repeat(5000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        throw AssertionError("condition not reached")
    }
}
