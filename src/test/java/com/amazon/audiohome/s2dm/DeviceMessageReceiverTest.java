/*
 * Sends a device-messaging broadcast to the app and checks that the manifest-registered receiver
 * turns it into exactly one JavaScript "emit" call. The call carries the message's id, topic and
 * payload as a JSON string.
 */
package com.amazon.audiohome.s2dm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.dcp.messaging.Message;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class DeviceMessageReceiverTest {
    @Test
    public void aDeviceMessageBecomesAJavaScriptEvent() throws Exception {
        ReactTestApplication app = (ReactTestApplication) RuntimeEnvironment.getApplication();
        ReactContext context = app.reactContext();
        // setPackage limits delivery to this app's receivers. The payload goes in as UTF-8 bytes,
        // and no topic extra is set.
        Intent intent = new Intent(Message.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("id", "m-1").putExtra("payload", "{\"play\":true}".getBytes("UTF-8"));

        // The broadcast reaches the receiver through its manifest filter.
        app.sendBroadcast(intent);
        // Runs the main looper so that the queued broadcast reaches the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        List<ReactContext.JSCall> calls = context.getJSCalls();
        assertEquals(1, calls.size());
        assertEquals("emit", calls.get(0).method);
        assertEquals("S2DMMessageReceived", calls.get(0).args.get(0));
        JSONObject message = new JSONObject((String) calls.get(0).args.get(1));
        assertEquals("m-1", message.getString("id"));
        // The intent carried no topic, so the receiver fills in "EMPTY_TOPIC".
        assertEquals("EMPTY_TOPIC", message.getString("topic"));
        // The payload bytes come back as the same JSON text, not as parsed JSON.
        assertEquals("{\"play\":true}", message.getString("payload"));
    }
}
