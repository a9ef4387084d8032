package com.amazon.audiohome.start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.amazon.ambienthome.service.LRAControlServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the stand-ins of the services that the client libraries under com/amazon talk to
 * (stubs/java), for the start and for the libraries' tests.
 */
public final class ComClientsStandIns {
    public static LRAControlServiceStandIn lraService;

    private ComClientsStandIns() {
    }

    public static void register(Application app) {
        lraService = new LRAControlServiceStandIn();
        ComponentName lra = new ComponentName("com.amazon.ambienthome", "com.amazon.ambienthome.service.LRAControlService");
        bind(app, new Intent("com.amazon.ambienthome.service.LRAControlService").setComponent(lra), lra, lraService);
    }

    private static void bind(Application app, Intent intent, ComponentName component, android.os.IBinder binder) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder);
    }
}
