package com.amazon.ambienthome.service;

import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's LRA pill service (com.amazon.ambienthome/.service.LRAControlService):
 * records the owners that register and whether each owner's pill is shown.
 */
public class LRAControlServiceStandIn extends ILRAService.Stub {
    public final Map<String, IBinder> owners = new LinkedHashMap<>();
    public final Map<String, Boolean> shown = new LinkedHashMap<>();

    @Override
    public synchronized void hide(String accessKey) {
        shown.put(accessKey, false);
    }

    @Override
    public synchronized void registerOwner(String pid) {
        owners.put(pid, null);
    }

    @Override
    public synchronized void registerOwnerWithDeathObserver(String accessKey, IBinder ownership) {
        owners.put(accessKey, ownership);
    }

    @Override
    public synchronized void show(String accessKey) {
        shown.put(accessKey, true);
    }
}
