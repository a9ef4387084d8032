package com.amazon.audiohome;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.amazon.audiohome.start.StandIns;

import kotlin.Lazy;
import unnamed.AppComponentImpl;
import unnamed.BackgroundExitMonitor;
import unnamed.MediaSessionTracker;
import unnamed.UncaughtHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1: the start builds the graph, installs the crash handler and asks the core when to end in the
 * background. A9: a Now Playing link to the headless activity sets the tracked launch, refreshes the
 * tracker and the activity finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AudioHomeApp.class)
public class AudioHomeAppTest {

    @Before
    public void setUp() {
        StandIns.register(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startWaitsForTheCoresBackgroundExitDeadline() {
        AudioHomeApp app = (AudioHomeApp) RuntimeEnvironment.getApplication();
        assertTrue(Looper.getMainLooper().getThread().getUncaughtExceptionHandler() instanceof UncaughtHandler);
        assertNotNull(app.stateHolder);
        BackgroundExitMonitor monitor = app.backgroundExit;
        shadowOf(Looper.getMainLooper()).idle();
        // With no activity and nothing playing, the check waits for the core's deadline (15 min).
        long deadline = monitor.backgroundSince + 15 * 60 * 1000L;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(deadline - android.os.SystemClock.elapsedRealtime() - 1000));
        assertTrue(monitor.mainHandler.hasCallbacks(monitor.exitCheckTask));
        assertFalse(monitor.exitScheduled);
    }

    private static MediaSessionTracker open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ActivityController<HeadlessNowPlayingActivity> controller = Robolectric.buildActivity(HeadlessNowPlayingActivity.class, intent).setup();
        assertTrue(controller.get().isFinishing());
        AudioHomeApp app = (AudioHomeApp) RuntimeEnvironment.getApplication();
        Lazy holder = (Lazy) ((AppComponentImpl) app.generatedComponent()).trackerHolderProvider.get();
        return holder.isInitialized() ? (MediaSessionTracker) holder.getValue() : null;
    }

    @Test
    public void nowPlayingLinkRefreshesTheTrackedLaunch() {
        assertEquals(null, open("amzn://com.amazon.audiohome/AudioHome/Music"));
        MediaSessionTracker tracker = open("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-7");
        assertEquals("q-7", tracker.launchId);
        assertEquals("q-7", tracker.lastLaunchId);
        // A link without an id refreshes the last launch again; one over the length limit is dropped.
        tracker.launchId = "other";
        open("amzn://com.amazon.audiohome/NowPlaying");
        assertEquals("q-7", tracker.launchId);
        StringBuilder longLink = new StringBuilder("amzn://com.amazon.audiohome/NowPlaying?playQueueId=q-8&x=");
        while (longLink.length() <= 2048) longLink.append('a');
        open(longLink.toString());
        assertFalse("q-8".equals(tracker.lastLaunchId));
    }
}
