/*
 * Checks the pill client against the owner and shown maps that ComClientsStandIns' lraService
 * exposes. register records an owner under the identifier's name, show and hide set its shown
 * flag, and the client's own state follows. The second test goes through hide and unregister
 * before registering again, and expects show to reach the service and leave the state VISIBLE, as
 * it does after a first registration.
 */
package com.amazon.lrap.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amazon.audiohome.start.ComClientsStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LRAPillClientTest {
    @Test
    public void registerThenShowAndHideReachTheService() {
        Application app = RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        LRAPillClient client = new LRAPillClient(app);

        client.register(LRAIdentifier.MUSIC);
        // show gets null; the idle below comes after both register and show, so any work either
        // one queued has run before the asserts.
        client.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ComClientsStandIns.lraService.owners.containsKey("MUSIC"));
        assertEquals(Boolean.TRUE, ComClientsStandIns.lraService.shown.get("MUSIC"));

        // Checked without another idle: after the earlier idle, hide reaches the service
        // synchronously and the state becomes HIDDEN.
        client.hide();
        assertEquals(Boolean.FALSE, ComClientsStandIns.lraService.shown.get("MUSIC"));
        assertEquals(LRAState.HIDDEN, client.getState());
    }

    @Test
    public void registerAgainAfterUnregisterShowsThePill() {
        Application app = RuntimeEnvironment.getApplication();
        ComClientsStandIns.register(app);
        LRAPillClient client = new LRAPillClient(app);
        client.register(LRAIdentifier.MUSIC);
        // Idled after the first register, so hide and unregister act on a client whose
        // registration has completed.
        shadowOf(Looper.getMainLooper()).idle();
        client.hide();
        client.unregister(LRAIdentifier.MUSIC);

        // This second register follows an unregister; show must again reach the service after the
        // idle.
        client.register(LRAIdentifier.MUSIC);
        client.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, ComClientsStandIns.lraService.shown.get("MUSIC"));
        assertEquals(LRAState.VISIBLE, client.getState());
    }
}
