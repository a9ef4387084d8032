/*
 * Standard MetricsUtil subclass. Its constructor allocates a concurrent map and a hash map, starts
 * a background HandlerThread at the lowest thread priority, and builds a Handler on that thread's
 * looper.
 */
package com.amazon.metrics;

import amazon.speech.util.DebugUtil;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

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
        // THREAD_PRIORITY_LOWEST keeps this thread from competing with work of higher priority.
        HandlerThread handlerThread = new HandlerThread("MetricslUtilImplHanderThread", Process.THREAD_PRIORITY_LOWEST);
        // The thread must start before getLooper is called; getLooper returns null for a thread
        // that is not alive, and the Handler constructor would then fail.
        handlerThread.start();
        new Handler(handlerThread.getLooper());
    }
}
