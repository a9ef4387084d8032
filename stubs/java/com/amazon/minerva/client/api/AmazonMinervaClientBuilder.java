package com.amazon.minerva.client.api;

import android.content.Context;

import com.amazon.minerva.client.thirdparty.api.AmazonMinervaAndroidClientBuilder;

/**
 * Stand-in for the Fire OS Minerva SDK (not served here): builds the platform's client for a
 * region, which signs its own uploads.
 */
public class AmazonMinervaClientBuilder {
    private final AmazonMinervaAndroidClientBuilder builder;

    private AmazonMinervaClientBuilder(Context context) {
        builder = AmazonMinervaAndroidClientBuilder.standard(context);
    }

    public static AmazonMinervaClientBuilder standard(Context context) {
        return new AmazonMinervaClientBuilder(context);
    }

    public AmazonMinervaClientBuilder withRegion(String region) {
        builder.withRegion(region);
        return this;
    }

    public AmazonMinerva build() {
        return (AmazonMinerva) builder.build();
    }
}
