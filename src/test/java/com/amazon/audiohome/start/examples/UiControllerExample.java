/*
 * Checks both services' availability, creates the UI state and directive clients, and runs the
 * looper 300 ms so they bind. It parses UI_STATE with Gson and reports it, then installs a
 * DirectiveReceiver and pushes three ActionOnUIElement directives through the directive server.
 * The receiver picks its answer from each directive's action and element id. The receiver is then
 * removed and an app dismissal reported, and the acknowledgements, cancellations and errors the
 * server counted are printed.
 */
package com.amazon.audiohome.start.examples;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveKeys;

import android.app.Application;

import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective;
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.UiSupportedAction;
import com.amazon.alexa.uicontrollermanager.client.DirectiveClient;
import com.amazon.alexa.uicontrollermanager.client.DirectiveReceiver;
import com.amazon.alexa.uicontrollermanager.client.UIStateClient;
import com.amazon.audiohome.start.AppStart;
import com.amazon.audiohome.start.ComClientsStandIns;
import com.google.gson.Gson;

import java.util.Collections;

/**
 * L1, the UI controller: a screen's UI state reported through UIStateClient, then three
 * ActionOnUIElement directives from the UI controller service (stand-in in
 * stubs/java/com/amazon/alexa/uicontrollermanager/service) received through DirectiveClient and
 * answered: completed, failed and cancelled.
 */
public final class UiControllerExample {
    /**
     * Two elements: tile-1 with an entity name and SELECT, and row-1 with SCROLL_RIGHT; the action
     * strings must match UiSupportedAction constant names for Gson to read them.
     */
    private static final String UI_STATE = "{\"elements\":[{\"elementId\":\"tile-1\",\"ordinal\":1,"
            + "\"entity\":{\"name\":{\"value\":\"Jazz Classics\"}},\"uiSupportedActions\":[\"SELECT\"]},"
            + "{\"elementId\":\"row-1\",\"ordinal\":2,\"uiSupportedActions\":[\"SCROLL_RIGHT\"]}]}";

    private UiControllerExample() {
    }

    public static void run(Application app) throws Exception {
        // Both checks are static and run before either client exists.
        System.out.println("[example] services available: UI state " + UIStateClient.isServiceAvailable(app)
                + ", directives " + DirectiveClient.isServiceAvailable(app));
        UIStateClient uiState = new UIStateClient(app);
        DirectiveClient directives = new DirectiveClient(app);
        AppStart.runLooper(300);

        UiElements screen = new Gson().fromJson(UI_STATE, UiElements.class);
        // The lambda captures screen, so the printed count is that of the parsed UI_STATE, two
        // elements.
        uiState.reportUIStateUpdate(Collections.singletonList(screen),
                result -> System.out.println("[example] reportUIStateUpdate(" + screen.elements().size() + " elements) -> " + result));

        directives.setDirectiveReceiver(new DirectiveReceiver() {
            @Override
            public void actionOnUiElement(ActionOnUiElementDirective directive, CompletionCallback callback) {
                System.out.println("[example] directive received: " + directive);
                // For d-1 (tile-1, SELECT) this branch completes; d-2 (row-1, SCROLL_RIGHT) fails
                // the SELECT test but its id starts with row-, so it errors with
                // VALUE_OUT_OF_RANGE; d-3 (tile-9, SCROLL_DOWN) matches neither and is cancelled.
                if (directive.action() == UiSupportedAction.SELECT) {
                    // The completion map carries the current time in milliseconds, as a string,
                    // under UPL_TIMESTAMP_KEY.
                    callback.onComplete(Collections.singletonMap(DirectiveClient.UPL_TIMESTAMP_KEY,
                            String.valueOf(System.currentTimeMillis())));
                } else if (directive.element().elementId().startsWith("row-")) {
                    callback.onError(ErrorType.VALUE_OUT_OF_RANGE, "row-1 is at its end");
                } else {
                    callback.onCancel();
                }
            }
        });
        send(app, "d-1", "{\"element\":{\"elementId\":\"tile-1\"},\"action\":\"SELECT\"}");
        send(app, "d-2", "{\"element\":{\"elementId\":\"row-1\"},\"action\":\"SCROLL_RIGHT\"}");
        send(app, "d-3", "{\"element\":{\"elementId\":\"tile-9\"},\"action\":\"SCROLL_DOWN\"}");
        // The looper runs before the receiver is removed, so the three directives are handled by
        // it while it is still installed.
        AppStart.runLooper(300);
        directives.removeDirectiveReceiver();
        uiState.reportAppDismissed(result -> System.out.println("[example] reportAppDismissed -> " + result));
        AppStart.runLooper(300);

        System.out.println("[example] service got acknowledgements " + ComClientsStandIns.directiveServer.acknowledged
                + ", cancellations " + ComClientsStandIns.directiveServer.cancelled
                + ", errors " + ComClientsStandIns.directiveServer.errors);
    }

    /**
     * Wraps the payload in a Directive with the given id, namespace Alexa.UIController and name
     * ActionOnUIElement, leaving the other fields null, and has the server push it to the app.
     */
    private static void send(Application app, String id, String payload) {
        ComClientsStandIns.directiveServer.sendDirective(app, new Directive(id, null, "Alexa.UIController", "ActionOnUIElement", new DirectiveKeys(null), payload,
                        null, null, null, null, null, null));
    }
}
