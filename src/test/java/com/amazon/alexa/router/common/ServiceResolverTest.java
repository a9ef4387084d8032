/*
 * Checks that ServiceResolver.resolve passes over a matching service unless its package holds
 * SEND_DATA_TO_ALEXA and the service requires UICM_BIND_PERMISSION to bind, and that it returns
 * null when nothing qualifies.
 */
package com.amazon.alexa.router.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;

import com.amazon.audiohome.start.ComClientsStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceResolverTest {
    private static final Intent UI_STATE = new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER");

    @Test
    public void aServiceWhosePackageMayNotSendDataToAlexaIsPassedOver() {
        Application app = RuntimeEnvironment.getApplication();
        // Installed with the bind permission but with no permission granted to its package, so it
        // is skipped.
        ComClientsStandIns.install(app, "com.example.other", "UIStateServer", UI_STATE.getAction(),
                ComClientsStandIns.UICM_BIND_PERMISSION, new Binder());
        assertNull(ServiceResolver.resolve(app, UI_STATE));

        // Once register adds the qualifying service, resolve picks that one, from UICM_PACKAGE.
        ComClientsStandIns.register(app);
        ResolveInfo resolved = ServiceResolver.resolve(app, UI_STATE);
        assertEquals(ComClientsStandIns.UICM_PACKAGE, resolved.serviceInfo.packageName);
    }

    @Test
    public void aServiceThatDoesNotEnforceTheBindPermissionIsPassedOver() {
        Application app = RuntimeEnvironment.getApplication();
        // Here the package holds SEND_DATA_TO_ALEXA, but the service requires no bind permission.
        ComClientsStandIns.install(app, "com.example.open", "UIStateServer", UI_STATE.getAction(), null, new Binder(),
                ComClientsStandIns.SEND_DATA_TO_ALEXA);
        assertNull(ServiceResolver.resolve(app, UI_STATE));
    }
}
