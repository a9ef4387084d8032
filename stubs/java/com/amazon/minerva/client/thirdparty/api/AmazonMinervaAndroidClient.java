package com.amazon.minerva.client.thirdparty.api;

import com.amazon.minerva.client.thirdparty.compliance.ChildProfileVerifier;
import com.amazon.minerva.client.thirdparty.compliance.UserControlVerifier;
import com.amazon.minerva.client.thirdparty.transport.OAuthProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * Stand-in for the Minerva SDKs' client and uploader (not served here; both SDK builders make
 * one). It queues the events it is given; an upload sends them nowhere but into {@link #uploaded}.
 * An upload drops the queue for a child profile or when usage collection is off, and waits while
 * the OAuth provider has no token. A client built without an OAuth provider is the Fire OS
 * platform's, which signs uploads itself. Every client built is listed in {@link #CLIENTS}.
 */
public class AmazonMinervaAndroidClient implements AmazonMinerva, com.amazon.minerva.client.api.AmazonMinerva {
    public static final List<AmazonMinervaAndroidClient> CLIENTS = new CopyOnWriteArrayList<>();

    public final String region;
    public final String deviceType;
    public final List<MetricEvent> pending = new ArrayList<>();
    public final List<MetricEvent> uploaded = new ArrayList<>();
    private final OAuthProvider oAuthProvider;
    private final ChildProfileVerifier childProfileVerifier;
    private final UserControlVerifier userControlVerifier;
    private boolean shutDown;

    AmazonMinervaAndroidClient(String region, String deviceType, OAuthProvider oAuthProvider,
            ChildProfileVerifier childProfileVerifier, UserControlVerifier userControlVerifier) {
        this.region = region;
        this.deviceType = deviceType;
        this.oAuthProvider = oAuthProvider;
        this.childProfileVerifier = childProfileVerifier;
        this.userControlVerifier = userControlVerifier;
        CLIENTS.add(this);
    }

    @Override
    public synchronized boolean record(MetricEvent event) {
        if (shutDown) {
            return false;
        }
        pending.add(event);
        return true;
    }

    @Override
    public boolean record(com.amazon.minerva.client.api.MetricEvent event) {
        return record((MetricEvent) event);
    }

    @Override
    public void flush() {
        upload();
    }

    @Override
    public synchronized Future<Void> upload() {
        if ((childProfileVerifier != null && childProfileVerifier.isChildProfile())
                || (userControlVerifier != null && !userControlVerifier.isUsageCollectionEnabled())) {
            pending.clear();
        } else if (oAuthProvider == null || oAuthProvider.getAccessToken() != null) {
            uploaded.addAll(pending);
            pending.clear();
        }
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public synchronized void shutdown() {
        shutDown = true;
    }

    @Override
    public synchronized void shutdownWithUpload() {
        upload();
        shutDown = true;
    }
}
