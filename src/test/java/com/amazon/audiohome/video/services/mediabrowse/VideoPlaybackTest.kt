package com.amazon.audiohome.video.services.mediabrowse

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.amazon.audiohome.pqm.service.LocalPqmService
import com.amazon.audiohome.start.RnFeaturesStandIns
import com.amazon.audiohome.start.StandIns
import com.amazon.audiohome.video.di.VideoServiceModule
import com.amazon.audiohome.video.di.VideoSingletonModule
import com.amazon.audiohome.video.services.events.PlaybackEvent
import com.amazon.audiohome.video.services.events.PlaybackEventListener
import com.amazon.audiohome.video.services.foreground.AppForegroundState
import com.amazon.audiohome.video.services.notification.PlaybackNotificationManager
import com.amazon.audiohome.video.services.pqm.PlayQueueManagerImpl
import com.amazon.audiohome.video.services.pqm.PlaybackContextToTrackItemSupplier
import com.amazon.identity.auth.device.api.TokenKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.MapSignIn
import java.time.Duration

/**
 * R21: a play-from-URI directive for a token the PQM service knows plays through media3, the
 * session publishes state and metadata, the foreground notification shows, the session pauses,
 * seeks and skips the queue, and an idle pause tears the session down. The parts are wired as the
 * video service's onCreate wires them.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlaybackTest {

    @Test
    fun playsPausesSeeksAdvancesAndTearsDown() {
        val app = RuntimeEnvironment.getApplication()
        StandIns.register(app)
        // The user is signed in, so the PQM calls carry a token.
        MapSignIn.signIn("amzn1.account.test", mapOf(TokenKeys.getAccessTokenKeyForPackage(app.packageName) to "token-1"), emptyMap())
        val bus = VideoSingletonModule.providePlaybackEventBus()
        val player = VideoSingletonModule.providePlayerEnqueue(app, bus, VideoSingletonModule.provideAlexaDialogStateObserver(app))
        val pqm = PlayQueueManagerImpl(VideoServiceModule.providePqmClient(app), player, PlaybackContextToTrackItemSupplier())
        val session = MediaSessionCompat(app, "AudioHomeMBS")
        val callback = AudioHomeMediaSessionCallback(playerProvider = { player }, pqmProvider = { pqm })
        session.setCallback(callback)
        var foreground: Notification? = null
        val notifications = PlaybackNotificationManager(
            context = app,
            mediaSession = session,
            notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            onStartForeground = { _, notification -> foreground = notification; true },
            onStopForeground = { foreground = null },
        )
        val teardown = IdleSessionTeardownGate(AppForegroundState(), { bus.emit(PlaybackEvent.SessionIdleTimeout(it)) })
        bus.addListener(AudioHomeMediaSessionStatePublisher(session))
        bus.addListener(notifications)
        bus.addListener(teardown)
        val events = mutableListOf<String>()
        bus.addListener(object : PlaybackEventListener {
            override fun onPlaybackEvent(event: PlaybackEvent) {
                events.add(event.javaClass.simpleName)
            }
        })
        fun state() = session.controller.playbackState?.state

        val uri = Uri.Builder().scheme("emp").authority("play").appendEncodedPath(Uri.encode(RnFeaturesStandIns.firstTrackToken())).build()
        callback.onPlayFromUri(uri, Bundle())
        runUntil { state() == PlaybackStateCompat.STATE_PLAYING }
        assertTrue(player.isPlaying())
        val metadata: MediaMetadataCompat = ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(session, "mImpl"), "mMetadata")
        assertEquals("Track 0", metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        assertNotNull(foreground)

        callback.onPause()
        runUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        callback.onSeekTo(1500)
        runUntil { session.controller.playbackState!!.position == 1500L }

        callback.onSkipToNext()
        runUntil { pqm.currentTrack?.trackId == "track-1" && state() == PlaybackStateCompat.STATE_PLAYING }
        assertTrue(LocalPqmService.calls.toString(), "getTrack ${RnFeaturesStandIns.PLAY_QUEUE_ID} NEXT 0" in LocalPqmService.calls)

        callback.onPause()
        runUntil { state() == PlaybackStateCompat.STATE_PAUSED }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertTrue(session.isActive)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(events.toString(), "SessionIdleTimeout" in events)
        assertFalse(session.isActive)
    }

    /** Runs the main looper in 10 ms steps, the player's clock with it, until [done] holds. */
    private fun runUntil(done: () -> Boolean) {
        repeat(1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        throw AssertionError("condition not reached")
    }
}
