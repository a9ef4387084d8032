/*
 * Sends UI state through a UIStateClient built on an AsyncClient and a main-looper Handler, both
 * before and after the UI state server becomes available. A report sent while unconnected comes
 * back as SERVICE_CONNECTION_ERROR. Once connected, the element list reaches the server unchanged
 * and the callback gets SUCCESS.
 */
package com.amazon.alexa.uicontrollermanager.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amazon.alexa.router.common.AsyncClient;
import com.amazon.alexa.router.common.BinderConverter;
import com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element;
import com.amazon.audiohome.start.ComClientsStandIns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UIStateClientTest {
    @Test
    public void aUiStateReportReachesTheServiceAndItsResultComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        AsyncClient<IUIStateServer> async = new AsyncClient<>(IUIStateServer.class, app,
                new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER"),
                (BinderConverter<IUIStateServer>) IUIStateServer.Stub::asInterface);
        // Results are posted through this Handler, so each report is followed by running the main
        // looper.
        UIStateClient client = new UIStateClient(async, new Handler(Looper.getMainLooper()));
        List<UIStateUpdateResult> results = new ArrayList<>();

        // Sent before the service is available, so it fails instead of waiting.
        client.reportUIStateUpdate(Collections.emptyList(), results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UIStateUpdateResult.SERVICE_CONNECTION_ERROR, results.get(0));

        // Waits up to about two seconds, in 10 ms steps, for the service to connect; no connect
        // call is made in this test.
        for (int i = 0; i < 200 && !async.isServiceAvailable(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One UiElements holding one element, row-1, that supports SELECT.
        List<UiElements> elements = Collections.singletonList(new UiElements(
                Collections.singletonList(new Element("row-1", null, 0, Collections.singletonList("SELECT")))));
        client.reportUIStateUpdate(elements, results::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(elements, ComClientsStandIns.uiStateServer.reports.get(0));
        // Index 1 because the first entry is the earlier connection error.
        assertEquals(UIStateUpdateResult.SUCCESS, results.get(1));
    }
}
