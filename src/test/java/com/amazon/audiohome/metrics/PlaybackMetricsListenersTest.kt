/*
 * Wires three listeners onto one playback event bus, builds a player and a play queue manager over
 * the same bus and metrics service, then plays and prefetches the track named by an EMP play
 * directive. The loop advances the main looper's clock until two things hold: the TSB server has
 * PlaybackStarted for segment-1, and some Minerva client has the prefetch latency metric. It gives
 * up after 1500 steps. The assertions then expect that TSB entry, three Minerva metric names and a
 * playSuccess UPF entry.
 */
package com.amazon.audiohome.metrics

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import F2.UpfClient
import com.amazon.audiohome.start.ComClientsStandIns
import com.amazon.audiohome.start.RnFeaturesStandIns
import com.amazon.audiohome.start.StandIns
import com.amazon.audiohome.tsb.ServiceTimeSequenceManager
import com.amazon.audiohome.video.di.VideoServiceModule
import com.amazon.audiohome.video.di.VideoSingletonModule
import com.amazon.audiohome.video.services.emp.EmpPlayDirective
import com.amazon.audiohome.video.services.pqm.PlayQueueManagerImpl
import com.amazon.audiohome.video.services.pqm.PlaybackContextToTrackItemSupplier
import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient
import com.amazon.timesequencebuilder.api.TimeSequenceInstanceEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** R22: the playback listeners' entries reach the TSB and UPF services and the Minerva client. */
@RunWith(RobolectricTestRunner::class)
class PlaybackMetricsListenersTest {

    @Test
    fun playbackEntriesReachTheirServices() {
        val app = RuntimeEnvironment.getApplication()
        StandIns.register(app)
        val metrics = MetricsService(app, InstanceIdManager())
        // The listeners and the player share this bus, so events the player emits reach the TSB
        // listener, the accumulator and the UPF listener.
        val bus = VideoSingletonModule.providePlaybackEventBus()
        val tsbListener = TimeSequenceMetricsListener(ServiceTimeSequenceManager(app))
        val accumulator = PlaybackSessionMetricsAccumulator(metrics)
        bus.addListener(tsbListener)
        bus.addListener(accumulator)
        bus.addListener(UserPerceivedFatalsListener(UpfClient(app)))
        // The queue manager's metrics callback uses the same MetricsService as the accumulator, so
        // all their metrics are filed through one service.
        val player = VideoSingletonModule.providePlayerEnqueue(app, bus, VideoSingletonModule.provideAlexaDialogStateObserver(app))
        val pqm = PlayQueueManagerImpl(VideoServiceModule.providePqmClient(app), player, PlaybackContextToTrackItemSupplier(),
            PqmMinervaMetricsCallback(metrics))

        // The play directive as the video service hands it to the listeners.
        val uri = Uri.Builder().scheme("emp").authority("play").appendEncodedPath(Uri.encode(RnFeaturesStandIns.firstTrackToken())).build()
        // Uri.encode also escapes slashes, so the track token stays a single path segment. The
        // bundle supplies the segment and directive ids, and the !! fails the test at once if
        // build returns null.
        val directive = EmpPlayDirective.build(uri, Bundle().apply {
            putString("com.amazon.alexa.externalmediaplayer.segmentId", "segment-1")
            putString("com.amazon.alexa.externalmediaplayer.directiveId", "directive-1")
        })!!
        // The segment id is set before playback is launched, and tsbNames keeps only entries whose
        // segment is segment-1.
        tsbListener.setEmpSegmentId(directive.segmentId)
        accumulator.onDirectiveReceived(directive)
        // play and then prefetchNext run in order inside one coroutine on the main dispatcher, so
        // they only advance while the loop below idles the main looper.
        CoroutineScope(Dispatchers.Main).launch {
            pqm.play(directive.rawPlaybackContextToken)
            pqm.prefetchNext()
        }
        // The TSB server's entries are read under its lock, and only named
        // TimeSequenceInstanceEntry values count.
        fun tsbNames() = synchronized(ComClientsStandIns.tsbServer) {
            ComClientsStandIns.tsbServer.entries.filter { it.segmentId == "segment-1" }
                .mapNotNull { (it as? TimeSequenceInstanceEntry)?.name }
        }
        fun minervaNames() = AmazonMinervaAndroidClient.CLIENTS.flatMap { synchronized(it) { it.pending + it.uploaded } }
            .map { it.values["name"] }
        var steps = 0
        // Each step moves the looper 10 ms and sleeps 5 ms, so 1500 steps allow about 15 seconds
        // of looper time. Stopping early needs both markers, and the assertions below print the
        // names seen if the wait ran out.
        while (steps++ < 1500 && !("PlaybackStarted" in tsbNames() && "AH-PQM.getTrack.prefetch.latency" in minervaNames())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }

        val tsbNames = tsbNames()
        assertTrue(tsbNames.toString(), "PlaybackStarted" in tsbNames)
        val minerva = minervaNames()
        assertTrue(minerva.toString(), "AH-Player.empDirectiveReceived" in minerva)
        assertTrue(minerva.toString(), "AH-Player.startupLatency.total" in minerva)
        assertTrue(minerva.toString(), "AH-PQM.getTrack.prefetch.latency" in minerva)
        // Each UPF entry is rendered as its type and description, so the check needs type SUCCESS
        // with description playSuccess.
        val upf = RnFeaturesStandIns.upfService().entries.map { "${it.type} ${it.description}" }
        assertTrue(upf.toString(), "SUCCESS playSuccess" in upf)
    }
}
