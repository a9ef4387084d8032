/*
 * Configures the builder with a region, a device type and lambda providers, records one aggregated
 * event with a string value and a predefined field, then flushes. The check reads the newest entry
 * of the SDK client's static CLIENTS list, so the builder's client is expected to be the most
 * recently created one. That client should have kept the region and device type and uploaded
 * exactly the one event, with its group id, value and predefined name.
 */
package com.amazon.minerva.client.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * L7: a metric event built through the library's public classes reaches the platform SDK's client
 * that the library's builder configured, its fields and predefined values in the SDK's terms.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonMinervaClientBuilderTest {
    @Test
    public void aBuiltMetricEventReachesTheClientTheBuilderConfigured() {
        Context context = RuntimeEnvironment.getApplication();
        // The providers return fixed answers: a token string, false for the child profile check
        // and true for the user control check.
        AmazonMinerva minerva = AmazonMinervaClientBuilder.standard(context)
                .withRegion("NA")
                .withDeviceType("A1DEVICE")
                .withOAuthProvider(() -> "token-from-test")
                .withChildProfileVerifier(() -> false)
                .withUserControlVerifier(() -> true)
                .build();
        AggregatedMetricEvent event = new AggregatedMetricEvent("audiohome", "schema/1");
        event.addString("screen", "home");
        event.addPredefined(Predefined.DEVICE_TYPE);

        minerva.record(event);
        // flush comes right after record, with no looper idle, so the upload is expected to have
        // happened by the time flush returns.
        minerva.flush();

        // CLIENTS is a static list; taking its last entry picks the most recently created client,
        // not one left by an earlier test.
        AmazonMinervaAndroidClient uploader =
                AmazonMinervaAndroidClient.CLIENTS.get(AmazonMinervaAndroidClient.CLIENTS.size() - 1);
        assertEquals("NA", uploader.region);
        assertEquals("A1DEVICE", uploader.deviceType);
        assertEquals(1, uploader.uploaded.size());
        com.amazon.minerva.client.thirdparty.api.MetricEvent sent = uploader.uploaded.get(0);
        assertEquals("audiohome", sent.getMetricGroupId());
        assertEquals("home", sent.getValues().get("screen"));
        // Predefined.DEVICE_TYPE arrives in the SDK's terms as the string DEVICE_TYPE.
        assertTrue(sent.getPredefined().contains("DEVICE_TYPE"));
    }
}
