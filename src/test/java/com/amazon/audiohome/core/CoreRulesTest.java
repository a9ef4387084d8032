package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.MetricEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import unnamed.BiFieldsCollector;
import unnamed.BiFieldsUpdater;
import unnamed.BiSession;
import unnamed.EntitlementLookup;
import unnamed.EntitlementsLoader;
import unnamed.InteractionType;
import unnamed.MinervaSchemas;
import unnamed.TaggedRecord;

/** The app's BI telemetry through the bindings it calls (BiFieldsUpdater hands the core its fields). */
public class CoreRulesTest {

    /**
     * A14: a BI event is filed as one metric event under the session, with the app's version, the
     * telemetry instance id and the entitlement.
     */
    @Test
    public void biEventIsFiledWithTheAppTheSessionAndItsFields() {
        List<MetricEvent> filed = new ArrayList<>();
        AmazonMinerva client = new AmazonMinerva() {
            @Override
            public boolean record(MetricEvent event) {
                return filed.add(event);
            }

            @Override
            public void shutdown() {
            }
        };
        EntitlementsLoader entitlements = new EntitlementsLoader(null);
        entitlements.loaded = true;
        BiSession session = new BiSession();
        new BiFieldsUpdater(new BiFieldsCollector(client, new MinervaSchemas("group", "schema")), session,
                new TaggedRecord("2.1", "prod", false),
                new EntitlementLookup(0, entitlements, EntitlementsLoader.class, "status", "status()Ljava/lang/String;", 0, 4))
                .sendBiFields(CoreBindingsKt.biNavBarItem(InteractionType.CLICK, "Music", 2), "instance-1");

        Map<String, Object> values = filed.get(0).getValues();
        assertEquals(session.sessionId, values.get("sessionId"));
        assertEquals("2.1", values.get("appVersion"));
        assertEquals("instance-1", values.get("instanceId"));
        assertEquals("NOT_ENTITLED", values.get("banyan"));
    }
}
