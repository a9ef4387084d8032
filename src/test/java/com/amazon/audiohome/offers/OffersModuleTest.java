package com.amazon.audiohome.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** R12: JavaScript reads the Offers module's permission constant and asks it for the device attributes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class OffersModuleTest {
    @Test
    public void noPermissionAndNoDeviceAttributes() throws Exception {
        OffersModule module = new OffersModule(((ReactTestApplication) RuntimeEnvironment.getApplication()).reactContext());
        assertEquals(false, module.getConstants().get("hasPermission"));
        Results results = new Results();
        module.getDeviceAttributes(results.promise());
        assertNull(results.value());
    }
}
