/*
 * getInstance here creates the instance on first use, unlike React Native, which throws until
 * initialize has run.
 */
package com.facebook.react.modules.core;

import android.view.Choreographer;

import java.util.ArrayDeque;

/**
 * Stand-in for React Native's ReactChoreographer: frame callbacks queued by type and run, in type
 * order, on the next frame of Android's Choreographer.
 */
public final class ReactChoreographer {
    public enum CallbackType {
        PERF_MARKERS, DISPATCH_UI, NATIVE_ANIMATED_MODULE, TIMERS_EVENTS, IDLE_EVENT
    }

    private static ReactChoreographer instance;

    @SuppressWarnings("unchecked")
    private final ArrayDeque<Choreographer.FrameCallback>[] callbackQueues =
            new ArrayDeque[CallbackType.values().length];
    private final Object callbackQueuesLock = new Object();
    private boolean hasPostedCallback;

    private final Choreographer.FrameCallback frameCallback = frameTimeNanos -> {
        synchronized (callbackQueuesLock) {
            hasPostedCallback = false;
        }
        for (ArrayDeque<Choreographer.FrameCallback> queue : callbackQueues) {
            Choreographer.FrameCallback[] callbacks;
            synchronized (callbackQueuesLock) {
                callbacks = queue.toArray(new Choreographer.FrameCallback[0]);
                queue.clear();
            }
            for (Choreographer.FrameCallback callback : callbacks) {
                callback.doFrame(frameTimeNanos);
            }
        }
    };

    private ReactChoreographer() {
        for (int i = 0; i < callbackQueues.length; i++) {
            callbackQueues[i] = new ArrayDeque<>();
        }
    }

    public static synchronized ReactChoreographer getInstance() {
        if (instance == null) {
            instance = new ReactChoreographer();
        }
        return instance;
    }

    public void postFrameCallback(CallbackType type, Choreographer.FrameCallback callback) {
        synchronized (callbackQueuesLock) {
            callbackQueues[type.ordinal()].addLast(callback);
            if (!hasPostedCallback) {
                hasPostedCallback = true;
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
        }
    }

    /**
     * Emptying the queues leaves the Android frame callback posted, while React Native cancels it
     * once no callbacks remain.
     */
    public void removeFrameCallback(CallbackType type, Choreographer.FrameCallback callback) {
        synchronized (callbackQueuesLock) {
            callbackQueues[type.ordinal()].removeFirstOccurrence(callback);
        }
    }
}
