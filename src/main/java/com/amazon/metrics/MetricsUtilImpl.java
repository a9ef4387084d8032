package com.amazon.metrics;

import amazon.speech.util.DebugUtil;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class MetricsUtilImpl extends MetricsUtil {

    static {
        DebugUtil.isDebugEnabled(DebugUtil.Module.CSM);
    }

    private class TimerEvent {
        TimerEvent() {
            throw null;
        }
    }

    MetricsUtilImpl() {
        new ConcurrentHashMap();
        new HashMap();
        // Priority 19 is Android's lowest thread priority.
        HandlerThread handlerThread = new HandlerThread("MetricslUtilImplHanderThread", 19);
        // Must start before getLooper, which returns null for a thread not yet alive.
        handlerThread.start();
        new Handler(handlerThread.getLooper());
    }
}
