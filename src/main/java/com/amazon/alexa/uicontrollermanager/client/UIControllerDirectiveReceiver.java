/*
 * Turns a broadcast from the Alexa service into a Directive and hands matching ones to the app's
 * DirectiveReceiver. onReceive pulls the directive out of the intent extras, either through a
 * directive-holder binder or from flat legacy string fields, then calls handleDirective.
 * handleDirective accepts only one namespace/name pair, parses its JSON payload with Gson and logs
 * a device event line. It then gives the app a callback that routes completion, cancellation and
 * errors back through the DirectiveClient that created this receiver.
 */
package com.amazon.alexa.uicontrollermanager.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import amazon.speech.simclient.directive.Directive;
import amazon.speech.simclient.directive.DirectiveKeys;
import amazon.speech.simclient.directive.IDirectiveHolder;

import com.amazon.alexa.uicontrollermanager.api.directive.model.ActionOnUiElementDirective;
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType;
import com.amazon.alexa.uicontrollermanager.client.utils.EventLogger;
import com.amazon.timesequencebuilder.client.utils.LogTag;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

/**
 * UIControllerDirectiveReceiver receives directives from Alexa and forwards their payload to the app's
 * DirectiveReceiver
 */
class UIControllerDirectiveReceiver extends BroadcastReceiver {
    /**
     * Only a directive whose namespace and name equal these two constants reaches the app; any
     * other pair is logged and dropped, and nothing is acknowledged, cancelled or reported to the
     * service.
     */
    private static final String NAMESPACE = "Alexa.UIController";
    private static final String NAME = "ActionOnUIElement";

    private static final String TAG = LogTag.forClass(UIControllerDirectiveReceiver.class);
    private final Gson gson;
    private final DirectiveReceiver directiveReceiver;
    private final DirectiveClient directiveClient;

    private static final String PKG_NAME = "UICM_DIRECTIVE_RECEIVER";
    static {
        EventLogger.getInstance().prefix = PKG_NAME;
    }

    /**
     * UIControllerDirectiveReceiver constructor
     *
     *  @param directiveReceiver the caller app's directive receiver to handle directives for UI elements
     */
    public UIControllerDirectiveReceiver(final DirectiveReceiver directiveReceiver, final DirectiveClient directiveClient) {
        this.directiveReceiver = directiveReceiver;
        // Used only inside the completion callback, to send each outcome back to the service.
        this.directiveClient = directiveClient;
        this.gson = new Gson();
    }

    public void handleDirective(final Directive directive, final String package_source) {
        String namespace = directive.getNamespace();
        String name = directive.getName();
        if (NAMESPACE.equals(namespace) && NAME.equals(name)) {
            ActionOnUiElementDirective uiControllerDirective;
            try {
                // A malformed payload is logged and the method returns, so the app never sees the
                // directive and the service gets no acknowledgement, cancellation or error.
                uiControllerDirective = gson.fromJson(directive.getPayload(), ActionOnUiElementDirective.class);
            } catch (JsonSyntaxException e) {
                Log.wtf(TAG, "JsonSyntaxException deserializing ActionOnUiElement payload", e);
                return;
            }

            // Device event line: prefix#event#0 followed by each argument, whitespace collapsed
            EventLogger eventLogger = EventLogger.getInstance();
            Object[] eventArgs = {namespace, name, directive.getDirectiveId(), package_source};
            // For example, directive id abc from app com.x yields
            // UICM_DIRECTIVE_RECEIVER#uicm_client_app_directive_received#0#Alexa.UIController#ActionOnUIElement#abc#com.x_UICMDirectiveReceiver.
            StringBuilder event = new StringBuilder();
            event.append(eventLogger.prefix);
            event.append("#uicm_client_app_directive_received#0");
            for (Object eventArg : eventArgs) {
                // The builder already holds the prefix and event marker, so this test always
                // passes and a '#' precedes every argument.
                if (event.length() > 0) {
                    event.append('#');
                }
                if (eventArg == null) {
                    event.append("null");
                } else {
                    // Runs of whitespace collapse to one space, so "a \n b" becomes "a b" and an
                    // argument cannot split the log line.
                    event.append(eventArg.toString().replaceAll("\\s+", " "));
                }
            }
            Log.i("DeviceEvent", event.toString());

            // Each callback method reads the captured directive's id when the app invokes it;
            // reportError sends only the error type and message, without the directive id.
            directiveReceiver.actionOnUiElement(uiControllerDirective, new DirectiveReceiver.CompletionCallback() {
                @Override
                public void onComplete(Map<String, String> data) {
                    directiveClient.acknowledgeDirective(directive.getDirectiveId(), data);
                }

                @Override
                public void onCancel() {
                    directiveClient.cancelDirectiveSequence(directive.getDirectiveId());
                }

                @Override
                public void onError(ErrorType errorType, String errorMsg) {
                    directiveClient.reportError(errorType, errorMsg);
                }
            });
        } else {
            Log.e(TAG, "directive with namespace " + namespace + " and name " + name + " not supported by UIControllerManager");
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Bundle extras = intent.getExtras();
        Directive directive = null;
        if (extras == null) {
            Log.e(TAG, "No bundle present on intent");
        } else {
            // The binder form is tried first; the flat string extras are read only when no holder
            // binder is present.
            IBinder directiveBinder = extras.getBinder("directiveHolder");
            if (directiveBinder != null) {
                try {
                    Log.w(TAG, "Attempting to fetch directive from directive holder");
                    // A non-null local interface means the holder lives in this process, so it is
                    // used directly without a proxy.
                    IInterface localInterface =
                            directiveBinder.queryLocalInterface("amazon.speech.simclient.directive.IDirectiveHolder");
                    IDirectiveHolder directiveHolder;
                    if (localInterface instanceof IDirectiveHolder) {
                        directiveHolder = (IDirectiveHolder) localInterface;
                    } else {
                        // holder lives in another process, talk to it through a proxy
                        directiveHolder = IDirectiveHolder.Stub.asInterface(directiveBinder);
                    }
                    // If this cross-process call fails, directive stays null and onReceive returns
                    // without handling anything.
                    directive = directiveHolder.getDirective();
                } catch (RemoteException e) {
                    Log.e(TAG, "Could not get directive from directive callback");
                }
            } else {
                Log.w(TAG, "Directive not present in intent, checking old format");
                // In the legacy format each missing extra becomes null; only directiveId is
                // required to build a Directive.
                String directiveId = extras.getString("directiveId", null);
                String dialogRequestId = extras.getString("sequenceId", null);
                String namespace = extras.getString("namespace", null);
                String name = extras.getString("name", null);
                String keyMapJSON = extras.getString("keyMap", null);
                String payload = extras.getString("payload", null);
                String correlationToken = extras.getString("correlationToken", null);
                String eventCorrelationToken = extras.getString("eventCorrelationToken", null);
                String endpoint = extras.getString("endpoint", null);
                String presentationUri = extras.getString("presentationUri", null);
                String instance = extras.getString("instance", null);
                if (directiveId == null) {
                    Log.e(TAG, "Intent does not have 'directiveId' field");
                } else {
                    // The sequenceId extra is passed where the Directive expects the dialog
                    // request id.
                    directive = new Directive(directiveId,
                            dialogRequestId,
                            namespace,
                            name,
                            new DirectiveKeys(keyMapJSON),
                            payload,
                            correlationToken,
                            null,
                            eventCorrelationToken,
                            endpoint,
                            presentationUri,
                            instance,
                            null);
                }
            }
        }

        // Null here means no extras, a failed holder call, or a legacy intent without directiveId.
        if (directive == null) {
            return;
        }

        // tag the directive with this app's package as its source
        handleDirective(directive, context.getApplicationContext().getPackageName() + "_UICMDirectiveReceiver");
    }
}
