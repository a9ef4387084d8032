package com.amazon.audiohome.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import E2.MetricEntry;

/**
 * Stand-in for the device's UPF (user-perceived fatals) service: keeps the entries that apps
 * submit, with the submitting package. The start installs one on the device.
 */
public final class UpfServiceStandIn {
    private static UpfServiceStandIn installed;

    public final List<String> senders = Collections.synchronizedList(new ArrayList<>());
    public final List<MetricEntry> entries = Collections.synchronizedList(new ArrayList<>());

    /** Makes this the device's UPF service. */
    public static void install(UpfServiceStandIn service) {
        installed = service;
    }

    /** The device's UPF service, or null when the device has none. */
    public static UpfServiceStandIn forDevice() {
        return installed;
    }

    public void receive(String packageName, MetricEntry entry) {
        senders.add(packageName);
        entries.add(entry);
    }
}
