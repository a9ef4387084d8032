package com.amazon.audiohome.start;

import static org.robolectric.Shadows.shadowOf;

import amazon.speech.simclient.context.DeviceContextServerStandIn;
import amazon.speech.simclient.directive.DirectiveServerStandIn;
import amazon.speech.simclient.endpointstate.EndpointStateServerStandIn;
import amazon.speech.simclient.event.ClientMetricsStandIn;
import amazon.speech.simclient.event.EventServerStandIn;
import amazon.speech.simclient.focus.FocusServerStandIn;
import amazon.speech.simclient.metrics.upl.UplMetricEventServerStandIn;
import amazon.speech.simclient.settings.SettingsServerStandIn;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Registers the stand-ins of the SIM's services that the amazon/ client libraries bind: each is a
 * service of the package amazon.speech.sim, protected by SEND_DATA_TO_ALEXA and answering its bind
 * action with the stand-in binder.
 */
public final class AmazonClientsStandIns {
    public static final String SIM_PACKAGE = "amazon.speech.sim";
    private static final String PERMISSION = "amazon.speech.permission.SEND_DATA_TO_ALEXA";

    /**
     * Each register call replaces these fields with new instances, so state from one run does not
     * carry into the next.
     */
    public static EventServerStandIn eventServer;
    public static DirectiveServerStandIn directiveServer;
    public static SettingsServerStandIn settingsServer;
    public static EndpointStateServerStandIn endpointStateServer;
    public static DeviceContextServerStandIn contextServer;
    public static ClientMetricsStandIn clientMetrics;
    public static UplMetricEventServerStandIn uplServer;
    public static FocusServerStandIn focusServer;

    private AmazonClientsStandIns() {
    }

    public static void register(Application app) {
        eventServer = new EventServerStandIn(app);
        directiveServer = new DirectiveServerStandIn(app);
        settingsServer = new SettingsServerStandIn();
        endpointStateServer = new EndpointStateServerStandIn(settingsServer);
        contextServer = new DeviceContextServerStandIn();
        clientMetrics = new ClientMetricsStandIn();
        uplServer = new UplMetricEventServerStandIn();
        focusServer = new FocusServerStandIn();
        bind(app, "amazon.speech.simclient.event.BIND", "EventService", eventServer);
        bind(app, "amazon.speech.simclient.directive.BIND", "DirectiveService", directiveServer);
        bind(app, "amazon.speech.simclient.settings.BIND", "SettingsService", settingsServer);
        bind(app, "amazon.speech.simclient.endpointstate.BIND.V2", "EndpointStateService", endpointStateServer);
        bind(app, "amazon.speech.simclient.context.BIND", "DeviceContextService", contextServer);
        bind(app, "amazon.speech.simclient.focus.BIND", "FocusService", focusServer);
        bind(app, "amazon.speech.intent.action.GET_CLIENT_METRICS", "ClientMetricsService", clientMetrics);
        bind(app, "amazon.speech.simclient.metrics.upl.BIND", "UplMetricEventService", uplServer.directiveServer);
        bind(app, "amazon.speech.simclient.metrics.upl.NON_ALEXA_BIND", "NonAlexaUplMetricEventService",
                uplServer.nonAlexaServer);
    }

    /**
     * Declares the component, protects it with SEND_DATA_TO_ALEXA, adds an intent filter for the
     * action and maps bind intents to the binder. For example, action
     * "amazon.speech.simclient.event.BIND" with "EventService" gives the component
     * amazon.speech.sim/amazon.speech.sim.EventService. addServiceIfNotPresent reuses an existing
     * entry when register runs again.
     */
    private static void bind(Application app, String action, String serviceName, IBinder binder) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(SIM_PACKAGE, SIM_PACKAGE + "." + serviceName);
        ServiceInfo info = pm.addServiceIfNotPresent(component);
        info.permission = PERMISSION;
        pm.addIntentFilterForService(component, new IntentFilter(action));
        // The intent is built with both the action and the component, so that a bind carrying that
        // action and component is answered with this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(action).setComponent(component), component, binder);
    }
}
