package com.amazon.audiohome.s2dm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amazon.audiohome.ReactTestApplication;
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
        Intent intent = new Intent("com.amazon.dcp.messaging.MESSAGE")
                .putExtra("id", "m-1").putExtra("payload", "{\"play\":true}".getBytes("UTF-8"));

        new DeviceMessageReceiver().onReceive(app, intent);

        List<ReactContext.JSCall> calls = context.getJSCalls();
        assertEquals(1, calls.size());
        assertEquals("emit", calls.get(0).method);
        assertEquals("S2DMMessageReceived", calls.get(0).args.get(0));
        JSONObject message = new JSONObject((String) calls.get(0).args.get(1));
        assertEquals("m-1", message.getString("id"));
        assertEquals("EMPTY_TOPIC", message.getString("topic"));
        assertEquals("{\"play\":true}", message.getString("payload"));
    }
}
