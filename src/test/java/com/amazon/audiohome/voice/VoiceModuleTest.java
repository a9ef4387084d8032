/*
 * Builds the voice module over a UIStateReporter and checks two paths. A UI state report published
 * through the module leaves the promise holder's value null, and no report reaches the UI state
 * server's report list. A static sendEvent call shows up as the first JS call on the test
 * application's React context, with the event name as its first argument. Client registration runs
 * before any client is constructed.
 */
package com.amazon.audiohome.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.Results;
import com.amazon.alexa.uicontrollermanager.client.UIStateClient;
import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.audiohome.voice.uicontrollermanager.uistate.UIStateReporter;
import com.amazon.audiohome.voice.uicontrollermanager.uistate.UiElementsParser;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class VoiceModuleTest {
    @Test
    public void uiStateReportsAreSwitchedOffAndVoiceEventsReachJavaScript() throws Exception {
        ReactTestApplication app = (ReactTestApplication) RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        ReactApplicationContext context = app.reactContext();
        VoiceModule module = new VoiceModule(context,
                new UIStateReporter(context, new UIStateClient(context), new UiElementsParser()));

        Results report = new Results();
        // An empty element list is published; report.value() staying null and the server's empty
        // report list are what the test expects.
        module.publishUIStateReport("{\"elements\":[]}", report.promise());
        assertNull(report.value());
        assertEquals(0, ComClientsStandIns.uiStateServer.reports.size());

        WritableMap tab = Arguments.createMap();
        tab.putString("elementId", "music");
        // sendEvent is reached through Companion from Java; it is handed the application, not the
        // React context, yet the call lands in that context's JS call list.
        VoiceModule.Companion.sendEvent(app, "TabSelectionEvent", tab);
        assertEquals("TabSelectionEvent", context.getJSCalls().get(0).args.get(0));
    }
}
