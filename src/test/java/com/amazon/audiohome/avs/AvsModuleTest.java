/*
 * Exercises AvsModule.sendEvent twice on one module in a Robolectric application. While the device
 * has a network, the call must resolve its promise with null and the event server registered by
 * AmazonClientsStandIns must receive exactly one event naming StartConnection with the payload
 * unchanged. After the active network is cleared, the same call must reject with code
 * ALEXA_DISCONNECTED and a userInfo map whose isRetryable is true. The module is built once and
 * kept, so only the connectivity change separates the two outcomes.
 */
package com.amazon.audiohome.avs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;
import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.facebook.react.bridge.ReadableMap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class AvsModuleTest {
    @Test
    public void anEventReachesTheEventServiceOrIsRejectedAsRetryable() throws Exception {
        ReactTestApplication app = (ReactTestApplication) RuntimeEnvironment.getApplication();
        // Registration happens before the module is constructed, and the main looper is idled
        // afterward, so any work posted during construction has run before the first send.
        AmazonClientsStandIns.register(app);
        AvsModule module = new AvsModule(app.reactContext());
        shadowOf(Looper.getMainLooper()).idle();

        Results sent = new Results();
        module.sendEvent("Alexa.Skill.Connections", "StartConnection", "{\"uri\":\"x\"}", sent.promise());
        assertNull(sent.value());
        List<String> delivered = AmazonClientsStandIns.eventServer.getDeliveredEvents();
        assertEquals(1, delivered.size());
        // The delivered string must name the event and end with the exact payload JSON, which
        // shows the payload passes through without being reformatted.
        assertTrue(delivered.get(0).contains("StartConnection") && delivered.get(0).endsWith("{\"uri\":\"x\"}"));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the shadow ConnectivityManager report no
        // connection, and that alone moves the second send onto the rejection path.
        shadowOf(cm).setActiveNetworkInfo(null);
        Results offline = new Results();
        module.sendEvent("Alexa.Skill.Connections", "StartConnection", "{}", offline.promise());
        ReadableMap error = (ReadableMap) offline.error();
        assertEquals("ALEXA_DISCONNECTED", error.getString("code"));
        assertEquals(true, error.getMap("userInfo").getBoolean("isRetryable"));
    }
}
