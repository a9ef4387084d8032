/*
 * Follows a TimeoutManagerClient through its life against the timeoutService that
 * ComClientsStandIns.register installs. Binding registers one client under a ParcelUuid together
 * with its policy, and resetTimeout raises the service's update count and broadcasts a touch
 * event. An immediate repeat is ignored, and destroy removes the client. A client destroyed before
 * its binding completes must be unbound and absent from the bound connections.
 */
package com.amazon.alexa.timeoutclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;

import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.alexa.timeoutmanager.TimeoutServiceStandIn;
import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.knight.ecs.TimeoutPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeoutManagerClientTest {
    @Test
    public void theClientRegistersResetsAndReleases() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComClientsStandIns.register(activity.getApplication());
        TimeoutServiceStandIn service = ComClientsStandIns.timeoutService;
        TimeoutPolicy policy = new TimeoutPolicy.Builder().build();

        TimeoutManagerClient client = new TimeoutManagerClient(activity, policy);
        // The client registers only after queued main-looper work delivers the service connection.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.clients.size());
        ParcelUuid id = service.clients.keySet().iterator().next();
        assertEquals(policy, service.policies.get(id));
        // Counts updates from here on, so only the reset calls below are measured.
        int updates = service.timeoutUpdates;

        client.resetTimeout(TimeoutResetReason.KEYCODE_INTERACTION);
        assertEquals(updates + 1, service.timeoutUpdates);
        Intent touch = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("amazon.intent.action.TOUCH_EVENT", touch.getAction());
        // Sent right after the first, so it falls within the one-second window and changes
        // nothing.
        client.resetTimeout(TimeoutResetReason.KEYCODE_INTERACTION);
        assertEquals("a repeat within a second is dropped", updates + 1, service.timeoutUpdates);

        client.destroy();
        assertTrue(service.clients.isEmpty());
    }

    @Test
    public void aClientDestroyedBeforeItConnectsLeavesNoBinding() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComClientsStandIns.register(activity.getApplication());

        TimeoutManagerClient client = new TimeoutManagerClient(activity, new TimeoutPolicy.Builder().build());
        // No looper work runs between construction and destroy, so the service connection has not
        // been delivered yet.
        client.destroy();

        assertTrue(shadowOf(activity.getApplication()).getUnboundServiceConnections().contains(client));
        assertFalse(shadowOf(activity.getApplication()).getBoundServiceConnections().contains(client));
    }
}
