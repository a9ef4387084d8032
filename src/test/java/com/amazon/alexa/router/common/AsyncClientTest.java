/*
 * Checks the proxy that AsyncClient hands out before its service is bound. A void call is held and
 * then delivered once the service resolved from the bind Intent connects, while a call that needs
 * a return value throws ReturnValueMethodInvocationException straight away.
 */
package com.amazon.alexa.router.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer;
import com.amazon.audiohome.start.ComClientsStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsyncClientTest {
    @Test
    public void aVoidCallIsQueuedUntilTheResolvedServiceConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        AsyncClient<IUIStateServer> client = new AsyncClient<>(IUIStateServer.class, app,
                new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER"),
                (BinderConverter<IUIStateServer>) IUIStateServer.Stub::asInterface);

        // Nothing is bound yet, so the call is only queued.
        client.getProxy().reportAppDismissed(null);
        assertFalse(client.isServiceAvailable());
        assertEquals(0, ComClientsStandIns.uiStateServer.appDismissals);

        client.connect();
        // Polls for up to 200 rounds of 10 ms, about two seconds, running main-looper work each
        // round so the connection callback can arrive.
        for (int i = 0; i < 200 && !client.isServiceAvailable(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(client.isServiceAvailable());
        // The queued call reached the server exactly once after connecting.
        assertEquals(1, ComClientsStandIns.uiStateServer.appDismissals);
    }

    @Test(expected = AsyncClient.ReturnValueMethodInvocationException.class)
    public void aCallWithAReturnValueIsRefusedBeforeConnecting() {
        Application app = RuntimeEnvironment.getApplication();
        // No services are registered and connect is never called, so the proxy call meets an
        // unconnected client; asBinder returns a value and cannot be queued.
        AsyncClient<IUIStateServer> client = new AsyncClient<>(IUIStateServer.class, app,
                new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER"),
                (BinderConverter<IUIStateServer>) IUIStateServer.Stub::asInterface);
        client.getProxy().asBinder();
    }
}
