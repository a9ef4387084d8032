/*
 * Sends common-API metric events to a client built from an Android context and a region. record
 * unwraps each event to the client-API event held by its FireOS adapter. A subclass can skip the
 * build through the protected no-argument constructor, then supply a client with setMinervaClient
 * or a builder through createBuilder.
 */
package com.amazon.minerva.client.common.internal.fireos;

import android.content.Context;

import com.amazon.minerva.client.api.AmazonMinerva;
import com.amazon.minerva.client.api.AmazonMinervaClientBuilder;
import com.amazon.minerva.client.common.api.MetricEvent;
import com.amazon.minerva.client.common.internal.AmazonMinervaAdapter;

public class FireOSAmazonMinervaAdapter implements AmazonMinervaAdapter {

    private AmazonMinerva mMinervaClient;

    public FireOSAmazonMinervaAdapter(Context context, String region) {
        AmazonMinervaClientBuilder builder = createBuilder(context, region);
        this.mMinervaClient = builder.build();
    }

    /**
     * Leaves the client null, so shutdown and record throw NullPointerException until
     * setMinervaClient is called.
     */
    protected FireOSAmazonMinervaAdapter() {
    }

    /**
     * This method is called from the public constructor, so an override runs before any subclass
     * field initializers have run.
     */
    protected AmazonMinervaClientBuilder createBuilder(Context context, String region) {
        AmazonMinervaClientBuilder builder;
        builder = AmazonMinervaClientBuilder
                .standard(context)
                .withRegion(region);
        return builder;
    }

    protected void setMinervaClient(AmazonMinerva minervaClient) {
        mMinervaClient = minervaClient;
    }

    @Override
    public void shutdown() {
        mMinervaClient.shutdown();
    }

    /**
     * Deliberately a no-op: there is no flush call on the client here.
     */
    @Override
    public void flush() {
    }

    /**
     * Makes the same single shutdown call as shutdown().
     */
    @Override
    public void shutdownWithUpload() {
        mMinervaClient.shutdown();
    }

    @Override
    public void record(MetricEvent metricEvent) {
        // The delegate must be a FireOSMetricEventAdapter, or a subclass such as the aggregated
        // adapter; any other delegate type throws ClassCastException.
        FireOSMetricEventAdapter fireOSMetricEventAdapter = (FireOSMetricEventAdapter) metricEvent.getMetricEventDelegate();
        mMinervaClient.record(fireOSMetricEventAdapter.getFireOsMetricEvent());
    }
}
