/*
 * Submits one entry from a client whose application holds the EMIT_TSB_ENTRIES permission, then
 * polls until the tsbServer on ComClientsStandIns has recorded an entry. Finally it checks that
 * the entry's metadata came through with the value it was built with.
 */
package com.amazon.timesequencebuilder.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.amazon.audiohome.start.ComClientsStandIns;
import com.amazon.timesequencebuilder.api.TimeSequenceEntry;
import com.amazon.timesequencebuilder.api.TimeSequenceInstanceEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeSequenceBuilderClientTest {
    @Test
    public void aSubmittedEntryReachesTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before registration and before the client exists.
        shadowOf(app).grantPermissions("com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES");
        ComClientsStandIns.register(app);
        TimeSequenceBuilderClient client = new TimeSequenceBuilderClient(app);
        TimeSequenceEntry entry = new TimeSequenceInstanceEntry.Builder().name("launch")
                .segmentId("session-1").actor("home").withMetadata("step", "launch").build();

        client.submitEntry(entry);
        // Delivery can finish away from the test thread, so the loop sleeps 10 ms and idles the
        // main looper up to 200 times, about two seconds in all. It stops as soon as an entry
        // arrives.
        for (int i = 0; i < 200 && ComClientsStandIns.tsbServer.entries.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // get(0) throws if the loop ran out with nothing received, so a timeout fails here rather
        // than passing silently.
        assertEquals("launch", ComClientsStandIns.tsbServer.entries.get(0).getMetadata().getString("step"));
    }
}
