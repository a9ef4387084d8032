package com.amazon.minerva.client.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmazonMinervaClientBuilderTest {
    @Test
    public void aBuiltMetricEventIsHandedToTheUploader() {
        Context context = RuntimeEnvironment.getApplication();
        AmazonMinerva minerva = AmazonMinervaClientBuilder.standard(context)
                .withRegion("NA")
                .withDeviceType("A1DEVICE")
                .withOAuthProvider(() -> "token-from-test")
                .withChildProfileVerifier(() -> false)
                .withUserControlVerifier(() -> true)
                .build();
        AggregatedMetricEvent event = new AggregatedMetricEvent("audiohome", "schema/1");
        event.addString("screen", "home");
        event.addAggregatedLong("latency", 100, AggregationType.SIMPLE_AVG);
        event.addAggregatedLong("latency", 300, AggregationType.SIMPLE_AVG);
        event.addPredefined(Predefined.DEVICE_TYPE);

        minerva.record(event);
        minerva.flush();

        AmazonMinervaAndroidClient uploader =
                AmazonMinervaAndroidClient.CLIENTS.get(AmazonMinervaAndroidClient.CLIENTS.size() - 1);
        assertEquals(1, uploader.uploaded.size());
        com.amazon.minerva.client.thirdparty.api.MetricEvent sent = uploader.uploaded.get(0);
        assertEquals("audiohome", sent.getMetricGroupId());
        assertEquals("home", sent.getValues().get("screen"));
        assertEquals(200.0, (Double) sent.getValues().get("latency"), 0.0);
        assertTrue(sent.getPredefined().contains("DEVICE_TYPE"));
    }
}
