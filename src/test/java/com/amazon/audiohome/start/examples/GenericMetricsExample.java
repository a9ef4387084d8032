package com.amazon.audiohome.start.examples;

import amazon.speech.simclient.common.GenericMetadataHelper;
import amazon.speech.simclient.common.GenericMetricsClient;
import amazon.speech.simclient.metrics.perfrecovery.IPerfRecoveryIPC;
import amazon.speech.simclient.metrics.perfrecovery.PerfRecoveryManager;
import amazon.speech.simclient.metrics.perfrecovery.PerfRecoveryServiceStandIn;

import android.app.Application;

import com.amazon.audiohome.start.AmazonClientsStandIns;
import com.amazon.audiohome.start.AppStart;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.robolectric.shadows.ShadowServiceManager;

/**
 * L6, the generic metrics client (amazon/speech/simclient/common/GenericMetricsClient) and perf
 * recovery (amazon/speech/simclient/metrics/perfrecovery): counters and timers, with and without
 * metadata, reach the SIM's client metrics service once the client has bound it; a duplicate's time
 * reaches the perf-recovery system service, counting a retry while the service is missing.
 */
public final class GenericMetricsExample {
    private GenericMetricsExample() {
    }

    public static void run(Application app) throws Exception {
        GenericMetricsClient metrics = new GenericMetricsClient(app);
        metrics.recordCounter("Directive", "Received", "source\tvoice", 3);
        metrics.recordCounterWithMetadata("Directive", "Dropped", "", 1,
                new GenericMetadataHelper(Collections.singletonMap("directiveId", "example-1")));
        metrics.recordTimer("Event", "SendLatency", "type\tRecognize", 245L);
        metrics.recordTimerWithMetadata("Event", "AckLatency", "", 80L, null);
        AppStart.runLooper(500);
        for (String record : AmazonClientsStandIns.clientMetrics.getRecords()) {
            System.out.println("[example] the client metrics service got: " + record);
        }

        PerfRecoveryManager perfRecovery = new PerfRecoveryManager();
        perfRecovery.sendDupl(1000L);
        System.out.println("[example] perf recovery without its service: retry " + perfRecovery.getRetryCount()
                + " of " + perfRecovery.getMaxRetryCount());
        PerfRecoveryServiceStandIn service = new PerfRecoveryServiceStandIn();
        addSystemService("perfrecoveryd.ipc.service", service);
        perfRecovery.sendDupl(2000L);
        perfRecovery.sendDupl(2500L);
        System.out.println("[example] perf recovery with its service: retry " + perfRecovery.getRetryCount()
                + ", the service got duplicates at " + service.getDuplTimes());
    }

    /** Robolectric's service manager hands out a binder of its own for a name; this makes it the stand-in. */
    private static void addSystemService(String name, PerfRecoveryServiceStandIn binder) throws Exception {
        ShadowServiceManager.addBinderService(name, IPerfRecoveryIPC.class, binder);
        Field services = ShadowServiceManager.class.getDeclaredField("binderServices");
        services.setAccessible(true);
        Object service = ((Map<?, ?>) services.get(null)).get(name);
        Field cached = service.getClass().getDeclaredField("cachedBinder");
        cached.setAccessible(true);
        cached.set(service, binder);
    }
}
