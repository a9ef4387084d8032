package com.amazon.alexa.uicontrollermanager.service;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.alexa.uicontrollermanager.api.directive.IDirectiveServer;
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's UI controller manager directive server (action
 * com.amazon.alexa.uicontrollermanager.action.BIND_DIRECTIVE_SERVER): keeps the acknowledgements,
 * cancellations and errors that clients send back, and sends directives to the apps.
 */
public class DirectiveServerStandIn extends IDirectiveServer.Stub {
    public final Map<String, Map> acknowledged = new LinkedHashMap<>();
    public final List<String> cancelled = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();

    /** Sends a directive as the service does: a broadcast to the apps' receivers with a holder of it. */
    public void sendDirective(Context context, Directive directive) {
        Bundle extras = new Bundle();
        extras.putBinder("directiveHolder", new DirectiveHolder(directive).asBinder());
        context.sendBroadcast(new Intent("com.amazon.uicontrollermanager.DirectiveReceiver").putExtras(extras));
    }

    @Override
    public synchronized void acknowledgeDirective(String messageId, Map params) {
        acknowledged.put(messageId, params);
    }

    @Override
    public synchronized void cancelDirectiveSequence(String correlationToken) {
        cancelled.add(correlationToken);
    }

    @Override
    public synchronized void reportError(ErrorType errorType, String message) {
        errors.add(errorType + ": " + message);
    }
}
