/*
 * Builds an AsyncClient from the bind action and a converter, then makes two void calls through
 * its proxy before connecting. A call that returns a value is expected to be refused at that
 * point. It then connects, polls the looper until the service is available, and prints the counts
 * the UI state server recorded before and after. Finally one more void call is made once
 * connected.
 */
package com.amazon.audiohome.start.examples;

import android.app.Application;
import android.content.Intent;

import com.amazon.alexa.router.common.AsyncClient;
import com.amazon.alexa.router.common.BinderConverter;
import com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer;
import com.amazon.alexa.uicontrollermanager.api.uistate.callback.IUIStateUpdateCallback;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.element.Element;
import com.amazon.audiohome.start.AppStart;
import com.amazon.audiohome.start.ComClientsStandIns;

import java.util.Arrays;
import java.util.Collections;

/**
 * L16, the router clients (com/amazon/alexa/router/common): an AsyncClient resolves the UI state
 * service by its action, and the calls made on its proxy before the bind wait in its queue until the
 * service connects, then reach the service (the stand-in of stubs/) in the order they were made.
 */
public final class RouterExample {
    private RouterExample() {
    }

    public static void run(Application app) throws Exception {
        // The cast picks BinderConverter as the target of the method reference, so the bound
        // IBinder is turned into a typed IUIStateServer.
        AsyncClient<IUIStateServer> client = new AsyncClient<>(IUIStateServer.class, app,
                new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER"),
                (BinderConverter<IUIStateServer>) IUIStateServer.Stub::asInterface);
        // The callback is a binder Stub so it can be handed across the service interface; the same
        // instance is used for all three calls.
        IUIStateUpdateCallback callback = new IUIStateUpdateCallback.Stub() {
            @Override
            public void onReported(UIStateUpdateResult result) {
                System.out.println("[example] the service answered " + result);
            }
        };
        // One element: id tile-1, a null second argument, ordinal 1 and two supported actions.
        UiElements shown = new UiElements(Collections.singletonList(
                new Element("tile-1", null, 1, Arrays.asList("Select", "Scroll"))));
        client.getProxy().reportUIStateUpdate(Collections.singletonList(shown), callback);
        client.getProxy().reportAppDismissed(callback);
        // Before connect the two calls sit in the client's queue, so the printed counts show what
        // the server had received up to then.
        System.out.println("[example] before connect: service available " + client.isServiceAvailable()
                + ", reports received " + ComClientsStandIns.uiStateServer.reports.size()
                + ", dismissals received " + ComClientsStandIns.uiStateServer.appDismissals);
        // asBinder returns a value, which a queued call cannot supply before the service is bound,
        // so the proxy throws instead.
        try {
            client.getProxy().asBinder();
        } catch (AsyncClient.ReturnValueMethodInvocationException e) {
            System.out.println("[example] a call with a return value before connect is refused: " + e.getClass().getSimpleName());
        }

        client.connect();
        // Polls at most 50 times at 100 ms, about five seconds of looper time, and stops as soon
        // as the service is available.
        for (int i = 0; i < 50 && !client.isServiceAvailable(); i++) {
            AppStart.runLooper(100);
        }
        // reports.get(0).get(0) is the first UiElements of the first report; it throws if the
        // queued report never reached the server.
        System.out.println("[example] after connect: service available " + client.isServiceAvailable()
                + ", reports received " + ComClientsStandIns.uiStateServer.reports.size()
                + " (first element " + ComClientsStandIns.uiStateServer.reports.get(0).get(0).elements().get(0).elementId()
                + "), dismissals received " + ComClientsStandIns.uiStateServer.appDismissals);
        // Once connected the call goes straight to the service, so the count printed right after
        // includes it without running the looper.
        client.getProxy().reportAppDismissed(callback);
        System.out.println("[example] a call after connect goes straight through: dismissals received "
                + ComClientsStandIns.uiStateServer.appDismissals);
    }
}
