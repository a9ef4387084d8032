package com.amazon.audiohome;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.amazon.audiohome.start.StandIns;

import unnamed.BackgroundExitMonitor;
import unnamed.UncaughtHandler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: the start builds the graph, installs the crash handler and asks the core when to end in the background. */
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
        assertTrue(!monitor.exitScheduled);
    }
}
