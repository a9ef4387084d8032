package com.amazon.knight.ecs;

import com.amazon.knight.ecs.cv.ICVMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's environment context service (com.amazon.knight.ecs/.ECService): keeps
 * the registered clients, the timeout policy last set and whether the timeout was cleared or hit.
 */
public class ECServiceStandIn extends IECService.Stub {
    public final List<IECClient> clients = new ArrayList<>();
    public TimeoutPolicy policy;
    public boolean timedOut;
    public ICVMode cvMode;

    @Override
    public synchronized void register(IECClient client) {
        clients.add(client);
    }

    @Override
    public synchronized void unregister(IECClient client) {
        clients.remove(client);
    }

    @Override
    public synchronized void setTimeout(TimeoutPolicy timeoutConfig) {
        policy = timeoutConfig;
        timedOut = false;
    }

    @Override
    public synchronized void timeout() {
        timedOut = true;
    }

    @Override
    public synchronized void clearTimeout() {
        policy = null;
    }

    @Override
    public synchronized void setCVMode(ICVMode mode) {
        cvMode = mode;
    }
}
