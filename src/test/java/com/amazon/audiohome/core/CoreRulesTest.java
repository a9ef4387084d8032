package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.BiEvent;
import unnamed.DisplayTarget;
import unnamed.InteractionType;
import unnamed.ServerFailure;

/** Rules of the native core that the app's jobs rest on, through the bindings the app calls. */
public class CoreRulesTest {

    /** A14: a BI event built from the nav bar's click goes out on the display it names, or on every one. */
    @Test
    public void navBarClickBecomesABiEventSentOnTheDisplaysItNames() {
        BiEvent event = CoreBindingsKt.biNavBarItem(InteractionType.CLICK, "Music", 2);

        assertEquals(InteractionType.CLICK, event.interactionType);
        assertEquals("Music", event.detail);
        assertEquals(Long.valueOf(2), event.count);
        assertTrue(CoreBindingsKt.biSentOn(event, DisplayTarget.HUB));

        event.device = "TV";
        assertFalse(CoreBindingsKt.biSentOn(event, DisplayTarget.HUB));
        assertTrue(CoreBindingsKt.biSentOn(event, DisplayTarget.TV));
    }

    /** A13: a response body reporting a failed action raises the core's error with its message. */
    @Test
    public void failedActionResponseRaisesTheCoreError() throws Exception {
        CoreCallsKt.validateResponse("{\"result\":\"queued\"}");

        ServerFailure thrown = assertThrows(ServerFailure.class,
                () -> CoreCallsKt.validateResponse("{\"error\":{\"message\":\"device offline\"}}"));
        assertEquals("device offline", thrown.getMessage());
    }
}
