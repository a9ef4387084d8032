/*
 * Checks UtilModule's constants under a 1280 by 800 dp landscape configuration, and how
 * ViewportMode.fromInt maps viewport numbers.
 */
package com.amazon.audiohome.utils;

import static org.junit.Assert.assertEquals;

import com.amazon.audiohome.ReactTestApplication;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class UtilModuleTest {
    /**
     * The qualifier sets a 1280dp by 800dp landscape screen, the resources from which the module
     * derives viewportMode hub.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land") // a smart screen's display
    public void deviceConstantsTellTheViewportFromTheResources() {
        Map<String, Object> constants =
                new UtilModule(((ReactTestApplication) RuntimeEnvironment.getApplication()).reactContext()).getConstants();
        assertEquals("hub", constants.get("viewportMode"));
        assertEquals("multimodal", constants.get("flavor"));
        assertEquals("2.087159.1.1", constants.get("appVersionName"));
    }

    @Test
    public void viewportNumbersOutsideTheKnownOnesMeanHub() {
        // 2 maps to MOBILE, while 7, per the test name outside the known numbers, falls back to
        // HUB.
        assertEquals(ViewportMode.MOBILE, ViewportMode.Companion.fromInt(2));
        assertEquals(ViewportMode.HUB, ViewportMode.Companion.fromInt(7));
    }
}
