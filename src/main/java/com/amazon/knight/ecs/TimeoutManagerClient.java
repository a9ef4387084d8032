/*
 * Receives the ECS service binder as a ServiceConnection and, on connect, forwards any stored
 * TimeoutPolicy through IECService.setTimeout. A failed remote call is logged and not rethrown. On
 * disconnect the cached proxy is cleared, so later code sees null until the next connect.
 */
package com.amazon.knight.ecs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

@Deprecated
public class TimeoutManagerClient implements ServiceConnection {
    /**
     * Policy sent on connect; when null, connecting sends nothing.
     */
    private TimeoutPolicy timeoutPolicy;
    private IECService service;

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // asInterface wraps the raw binder in an IECService proxy, so setTimeout can be called on
        // it.
        this.service = IECService.Stub.asInterface(iBinder);
        TimeoutPolicy timeoutPolicy = this.timeoutPolicy;
        if (timeoutPolicy != null) {
            Objects.toString(timeoutPolicy);
            this.timeoutPolicy = timeoutPolicy;
            IECService iECService = this.service;
            // asInterface returns null for a null binder, so this guard keeps setTimeout from
            // running on null.
            if (iECService != null) {
                try {
                    iECService.setTimeout(timeoutPolicy);
                } catch (RemoteException e) {
                    // A RemoteException, such as a dead binder, is logged here so the connection
                    // callback still returns normally.
                    Log.e("TimeoutManagerClient", "setTimeout failed", e);
                }
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing the reference marks the service unavailable until onServiceConnected runs
        // again.
        this.service = null;
    }
}
