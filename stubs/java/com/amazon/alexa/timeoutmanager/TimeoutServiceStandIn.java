package com.amazon.alexa.timeoutmanager;

import android.os.ParcelUuid;

import com.amazon.alexa.timeoutclient.ITimeoutClient;
import com.amazon.alexa.timeoutclient.ITimeoutService;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's timeout service (com.amazon.alexa.timeoutmanagerapp/
 * com.amazon.alexa.timeoutmanager.TimeoutService, action amazon.intent.action.TIMEOUT_OPERATOR):
 * keeps the registered clients with their current policy and last activity time, and the
 * clients that timed out, left or sent lifecycle events, with how many registered and left.
 */
public class TimeoutServiceStandIn extends ITimeoutService.Stub {
    public final Map<ParcelUuid, ITimeoutClient> clients = new LinkedHashMap<>();
    public final Map<ParcelUuid, TimeoutPolicy> policies = new LinkedHashMap<>();
    public final Map<ParcelUuid, Long> lastActivity = new LinkedHashMap<>();
    public final List<ParcelUuid> timedOut = new ArrayList<>();
    public final List<String> lifecycleEvents = new ArrayList<>();
    public int timeoutUpdates;
    public int registrations;
    public int releases;

    @Override
    public synchronized void register(ParcelUuid parcelUuid, ITimeoutClient timerCallback, TimeoutPolicy timerControlInfo,
            long timerTimeout) {
        registrations++;
        clients.put(parcelUuid, timerCallback);
        policies.put(parcelUuid, timerControlInfo);
        lastActivity.put(parcelUuid, timerTimeout);
    }

    @Override
    public synchronized void setTimeout(ParcelUuid parcelUuid, TimeoutPolicy timeoutConfig, long timeRemaining) {
        timeoutUpdates++;
        policies.put(parcelUuid, timeoutConfig);
        lastActivity.put(parcelUuid, timeRemaining);
    }

    @Override
    public synchronized void timeout(ParcelUuid parcelUuid) {
        timedOut.add(parcelUuid);
    }

    @Override
    public void onBroughtToFront(ParcelUuid parcelUuid) {
    }

    @Override
    public synchronized void onDestroy(ParcelUuid parcelUuid) {
        releases++;
        clients.remove(parcelUuid);
        policies.remove(parcelUuid);
        lastActivity.remove(parcelUuid);
    }

    @Override
    public synchronized void onLifecycleEvent(ParcelUuid parcelUuid, String event) {
        lifecycleEvents.add(event);
    }

    @Override
    public void refreshStackStatus(ParcelUuid parcelUuid) {
    }
}
