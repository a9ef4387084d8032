/*
 * Builds a SELECT handler over an AvsModule and checks where two kinds of selected element lead.
 * For a tile with a name and external ids, the handler sends InitiateVoicePlayback and then
 * RenderLoadingScreenEvent to JavaScript. It also delivers an INITIATE_PLAYBACK event carrying the
 * same correlation id and the item's content reference. For an element id starting with
 * TAB_ELEMENT-, only a TabSelectionEvent carrying the rest of the id is sent, and no event is
 * delivered.
 */
package com.amazon.audiohome.voice.uicontrollermanager.directives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective;
import com.amazon.audiohome.ReactTestApplication;
import com.amazon.audiohome.avs.AvsModule;
import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ReactTestApplication.class)
public class SelectActionHandlerTest {
    /**
     * Read once per test instance; each test takes its React context from it to inspect the JS
     * calls.
     */
    private final ReactTestApplication app = (ReactTestApplication) RuntimeEnvironment.getApplication();

    private SelectActionHandler handler(ReactApplicationContext context) {
        // Registration runs inside the helper, so every handler is built after it.
        AmazonClientsStandIns.register(app);
        // Arguments::createMap is handed to the handler as its map factory; the payloads are read
        // back as ReadableMap below.
        SelectActionHandler handler = new SelectActionHandler(app, new AvsModule(context), Arguments::createMap);
        // Idled once after construction, so any main-looper work queued while building the handler
        // has run before handle is called.
        shadowOf(Looper.getMainLooper()).idle();
        return handler;
    }

    /**
     * Wraps the element JSON in a SELECT directive; element must be a JSON object literal, because
     * it is spliced in as raw text.
     */
    private static ActionOnUiElementDirective select(String element) {
        return new Gson().fromJson("{\"action\":\"SELECT\",\"element\":" + element + "}", ActionOnUiElementDirective.class);
    }

    @Test
    public void selectingATileStartsVoicePlaybackThroughASkillConnection() {
        ReactApplicationContext context = app.reactContext();
        // upc_tags is a string that holds a JSON array; the asserts expect the playback payload to
        // carry its single element, HEARTBEAT_1, as a plain string.
        handler(context).handle(select("{\"elementId\":\"tile-7\",\"entity\":{\"name\":{\"value\":\"Song\"},"
                + "\"externalIds\":{\"itemPcr\":\"pcr-1\",\"upc_tags\":\"[\\\"HEARTBEAT_1\\\"]\"}}}"), app);
        shadowOf(Looper.getMainLooper()).idle();

        List<ReactContext.JSCall> calls = context.getJSCalls();
        // The order is fixed: the playback call is first and the loading screen event second.
        assertEquals("InitiateVoicePlayback", calls.get(0).args.get(0));
        ReadableMap playback = (ReadableMap) calls.get(0).args.get(1);
        assertEquals("pcr-1", playback.getString("itemPcr"));
        assertEquals("HEARTBEAT_1", playback.getString("upc_tags"));
        assertEquals("RenderLoadingScreenEvent", calls.get(1).args.get(0));
        // The delivered event is a string; the escaped quotes in the check show that the content
        // reference sits inside a nested JSON string.
        String event = AmazonClientsStandIns.eventServer.getDeliveredEvents().get(0);
        // The correlation id read from the JS payload must also appear in the delivered event,
        // which ties the two together.
        assertTrue(event.contains("INITIATE_PLAYBACK") && event.contains(playback.getString("correlationId"))
                && event.contains("providerContentReference\\\":\\\"pcr-1"));
    }

    @Test
    public void selectingATabOnlyTellsJavaScriptWhichTab() {
        ReactApplicationContext context = app.reactContext();
        // The TAB_ELEMENT- prefix is dropped, so the payload's elementId becomes podcasts.
        handler(context).handle(select("{\"elementId\":\"TAB_ELEMENT-podcasts\",\"entity\":{}}"), app);

        List<ReactContext.JSCall> calls = context.getJSCalls();
        // Exactly one JS call is expected with no looper idle, so the tab event is sent
        // synchronously.
        assertEquals(1, calls.size());
        assertEquals("TabSelectionEvent", calls.get(0).args.get(0));
        assertEquals("podcasts", ((ReadableMap) calls.get(0).args.get(1)).getString("elementId"));
        assertEquals(0, AmazonClientsStandIns.eventServer.getDeliveredEvents().size());
    }
}
