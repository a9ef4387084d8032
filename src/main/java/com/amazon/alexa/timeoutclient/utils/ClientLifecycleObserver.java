package com.amazon.alexa.timeoutclient.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.amazon.alexa.timeoutclient.servicemanagers.TimeoutServiceConnectionManager;

/**
 * Passes the client app's activity lifecycle to the timeout service as lifecycle events.
 */
public class ClientLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private final TimeoutServiceConnectionManager connectionManager;

    public ClientLifecycleObserver(TimeoutServiceConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        connectionManager.sendLifecycleEvent("ON_CREATE");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        connectionManager.sendLifecycleEvent("ON_START");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        connectionManager.sendLifecycleEvent("ON_RESUME");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        connectionManager.sendLifecycleEvent("ON_PAUSE");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        connectionManager.sendLifecycleEvent("ON_STOP");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        connectionManager.sendLifecycleEvent("ON_DESTROY");
    }
}
