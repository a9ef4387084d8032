/*
 * Connects a DirectiveClient to the directive server through an AsyncClient, then sends the
 * broadcast that carries a directive as Intent extras. The client turns the JSON payload into an
 * ActionOnUiElementDirective for the receiver. The map passed to the completion callback reaches
 * the server as the acknowledgement for that directive id.
 */
package com.amazon.alexa.uicontrollermanager.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.amazon.alexa.router.common.AsyncClient;
import com.amazon.alexa.router.common.BinderConverter;
import com.amazon.alexa.uicontrollermanager.api.directive.IDirectiveServer;
import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.UiSupportedAction;
import com.amazon.audiohome.start.ComClientsStandIns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectiveClientTest {
    @Test
    public void aBroadcastDirectiveIsHandledAndAcknowledged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        AsyncClient<IDirectiveServer> async = new AsyncClient<>(IDirectiveServer.class, app,
                new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_DIRECTIVE_SERVER"),
                (BinderConverter<IDirectiveServer>) IDirectiveServer.Stub::asInterface);
        // No connect call appears here; the loop below waits for the service to become available
        // after the DirectiveClient is built.
        DirectiveClient client = new DirectiveClient(app, async);
        // Up to 200 rounds of 10 ms each, running main-looper work so connection callbacks can
        // arrive.
        for (int i = 0; i < 200 && !async.isServiceAvailable(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ActionOnUiElementDirective> handled = new ArrayList<>();
        // Records each directive and completes it at once with a fixed timestamp of 42.
        client.setDirectiveReceiver(new DirectiveReceiver() {
            @Override
            public void actionOnUiElement(ActionOnUiElementDirective directive, CompletionCallback completionCallback) {
                handled.add(directive);
                completionCallback.onComplete(Collections.singletonMap("directiveExecutionCompletedTimestamp", "42"));
            }
        });

        // Directive id, namespace, name and the JSON payload travel as separate extras; the
        // payload names element row-1 and the SELECT action.
        app.sendBroadcast(new Intent("com.amazon.uicontrollermanager.DirectiveReceiver")
                .putExtra("directiveId", "directive-7")
                .putExtra("namespace", "Alexa.UIController")
                .putExtra("name", "ActionOnUIElement")
                .putExtra("payload", "{\"element\":{\"elementId\":\"row-1\"},\"action\":\"SELECT\"}"));
        // Delivers the broadcast to the client's receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        client.removeDirectiveReceiver();

        assertEquals("row-1", handled.get(0).element().elementId());
        assertEquals(UiSupportedAction.SELECT, handled.get(0).action());
        // The acknowledgement is stored under the directive id, holding the map from the
        // completion callback.
        assertEquals("42", ComClientsStandIns.directiveServer.acknowledged.get("directive-7").get("directiveExecutionCompletedTimestamp"));
    }
}
