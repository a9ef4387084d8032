/*
 * Abstract base for a connection to one timeout service; it holds the current policy, which
 * subclasses read through getPolicy.
 */
package com.amazon.alexa.timeoutclient.servicemanagers;

import android.content.Context;
import android.os.IBinder;

import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.knight.ecs.TimeoutPolicy;

public abstract class ServiceConnectionManager {
    private TimeoutPolicy policy;

    public abstract void attach(IBinder iBinder);

    public abstract void destroy();

    public abstract void disconnect();

    public abstract void onReset(TimeoutResetReason timeoutResetReason, Context context);

    public abstract void pause();

    public void setPolicy(TimeoutPolicy timeoutPolicy) {
        this.policy = timeoutPolicy;
    }

    protected final TimeoutPolicy getPolicy() {
        return this.policy;
    }

    /**
     * A null policy becomes TimeoutPolicy.DEFAULT here, while setPolicy stores whatever it is
     * given, null included.
     */
    protected ServiceConnectionManager(TimeoutPolicy timeoutPolicy) {
        this.policy = timeoutPolicy == null ? TimeoutPolicy.DEFAULT : timeoutPolicy;
    }
}
