/*
 * Robolectric tests of ArcusConfigModule against ArcusService. Values published to that service
 * act as the remote answers, and they are cleared after each test. The tests cover three cases:
 * defaults before any sync, values fetched by the startup initializer, and the per-entry status
 * reported by syncConfiguration.
 */
package com.amazon.audiohome.arcusconfig;

import static org.junit.Assert.assertEquals;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ArcusService;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class ArcusConfigModuleTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a new module on the test
     * application's React context.
     */
    private final ArcusConfigModule module =
            new ArcusConfigModule(((ReactTestApplication) RuntimeEnvironment.getApplication()).reactContext());

    @After
    public void clear() {
        // Clearing here keeps one test's published configuration from reaching the next.
        ArcusService.clear();
    }

    @Test
    public void getConfigurationGivesEachEntrysDefaultUntilSynced() throws Exception {
        Results results = new Results();
        module.getConfiguration(results.promise());
        JSONObject config = new JSONObject((String) results.value());
        // With nothing synced, localeAllowlist's FTV list begins with "en-US" and featureGates'
        // Weblabs is empty.
        assertEquals("en-US", config.getJSONObject("localeAllowlist").getJSONArray("FTV").getString(0));
        assertEquals(0, config.getJSONObject("featureGates").getJSONArray("Weblabs").length());
    }

    @Test
    public void getConfigurationGivesWhatTheStartupSyncFetched() throws Exception {
        ArcusService.publish(ArcusConfigConstantsKt.getARCUS_CONFIGS().get("featureGates").getAppConfigId(),
                new JSONObject("{\"Weblabs\":[\"W2\"]}"));
        // The initializer starts the sync off this thread, so the loop below polls for its result.
        ArcusConfigInitializer.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        String weblabs = null;
        // Polls up to 500 times at 10 ms; each pass uses new Results because a promise's future
        // completes only once.
        for (int waited = 0; !"[\"W2\"]".equals(weblabs) && waited < 500; waited++) {
            Thread.sleep(10);
            Results results = new Results();
            module.getConfiguration(results.promise());
            weblabs = new JSONObject((String) results.value()).getJSONObject("featureGates").getJSONArray("Weblabs").toString();
        }
        assertEquals("[\"W2\"]", weblabs);
    }

    @Test
    public void syncConfigurationReportsEachEntryOnceAllHaveAnswered() throws Exception {
        ArcusService.publish(ArcusConfigConstantsKt.getARCUS_CONFIGS().get("featureGates").getAppConfigId(),
                new JSONObject("{\"Weblabs\":[\"W1\"]}"));
        Results results = new Results();
        // The promise resolves only once every entry has answered, so one value() call sees them
        // all.
        module.syncConfiguration(results.promise());
        JSONObject synced = new JSONObject((String) results.value());
        // featureGates was published to, so it reports "modified" with the published Weblabs
        // ["W1"].
        assertEquals("modified", synced.getJSONObject("featureGates").getString("status"));
        assertEquals("W1", synced.getJSONObject("featureGates").getJSONObject("configuration").getJSONArray("Weblabs").getString(0));
        // Nothing was published for localeAllowlist, so it stays "unmodified".
        assertEquals("unmodified", synced.getJSONObject("localeAllowlist").getString("status"));
    }
}
