/*
 * Checks that PerformanceMonitoringModule passes each cold-start milestone to its
 * PerformanceListener once, in the order js, frame, fully loaded, and with a non-negative
 * duration. After fully loaded, LatencyService should report that the initial metrics were
 * recorded.
 */
package com.amazon.audiohome.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class PerformanceMonitoringModuleTest {
    @Test
    public void coldStartMilestonesReachTheListenerUntilFullyLoaded() throws Exception {
        List<String> heard = new ArrayList<>();
        // Records the milestone's name and whether its duration is non-negative, so that no timing
        // value enters the assertion.
        PerformanceListener listener = new PerformanceListener() {
            @Override
            public void onColdStartFullyRendered(long ms) {
                heard.add("fully " + (ms >= 0));
            }

            @Override
            public void onColdStartFirstFrameRendered(long ms) {
                heard.add("frame " + (ms >= 0));
            }

            @Override
            public void onColdStartJsEngineInitialized(long ms) {
                heard.add("js " + (ms >= 0));
            }
        };
        // Sets the cold-start time before any milestone, so that durations are measured from it.
        LatencyService.INSTANCE.setApplicationColdStartTime();
        PerformanceMonitoringModule module = new PerformanceMonitoringModule(
                ((ReactTestApplication) RuntimeEnvironment.getApplication()).reactContext(), listener);
        module.recordJSEngineLoaded(new Results().promise());
        module.recordFirstFrame(new Results().promise());
        Results loaded = new Results();
        module.recordFullyLoaded(loaded.promise());
        // Waits for the fully-loaded promise to settle before the next call.
        loaded.value();
        // A repeated first frame after full load must not reach the listener: the expected list
        // holds only one "frame".
        module.recordFirstFrame(new Results().promise());

        assertEquals(List.of("js true", "frame true", "fully true"), heard);
        assertTrue(LatencyService.INSTANCE.getRecordedInitialMetrics());
    }
}
