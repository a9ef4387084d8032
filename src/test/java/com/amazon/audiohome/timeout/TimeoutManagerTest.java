/*
 * Two tests drive TimeoutManager against the timeout service's recorded policies. Each registers
 * the client services on the application first, then builds a FragmentViewerActivity and passes it
 * to initiate. After initiate and an idle looper, a 150-second policy is in place.
 * stopTimeoutForNowPlaying turns it into Integer.MAX_VALUE once 1000 ms of looper time pass, while
 * a forced resetTimeout inside that second leaves it at 150.
 */
package com.amazon.audiohome.timeout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.audiohome.FragmentViewerActivity;
import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class TimeoutManagerTest {
    @Test
    public void nowPlayingSwitchesTheScreenTimeoutOffAfterASecond() {
        ComClientsStandIns.register(RuntimeEnvironment.getApplication());
        FragmentViewerActivity activity = Robolectric.buildActivity(FragmentViewerActivity.class).setup().get();
        TimeoutManager manager = new TimeoutManager();
        manager.initiate(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first policy from the map's values, so the assertion relies on a single policy
        // being registered.
        TimeoutPolicy registered = ComClientsStandIns.timeoutService.policies.values().iterator().next();
        assertEquals(150, registered.getTimeoutSeconds());

        manager.stopTimeoutForNowPlaying();
        // Advances exactly 1000 ms, the delay after which the now-playing change is expected to
        // have reached the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        TimeoutPolicy playing = ComClientsStandIns.timeoutService.policies.values().iterator().next();
        assertEquals(Integer.MAX_VALUE, playing.getTimeoutSeconds());
    }

    @Test
    public void aForcedResetWithinTheSecondKeepsTheAppsTimeout() {
        ComClientsStandIns.register(RuntimeEnvironment.getApplication());
        FragmentViewerActivity activity = Robolectric.buildActivity(FragmentViewerActivity.class).setup().get();
        TimeoutManager manager = new TimeoutManager();
        manager.initiate(activity);
        shadowOf(Looper.getMainLooper()).idle();

        manager.stopTimeoutForNowPlaying();
        // The forced reset comes before the looper advances, inside the same one-second window as
        // the now-playing stop.
        manager.resetTimeout(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        TimeoutPolicy policy = ComClientsStandIns.timeoutService.policies.values().iterator().next();
        assertEquals(150, policy.getTimeoutSeconds());
    }
}
