/*
 * Forwards the stored timeout policy to the EC service over its IECService binder interface.
 * attach, a GENERAL reset and every setPolicy call resend the policy. pause does nothing, and
 * destroy and disconnect drop the binder, so later policies are only stored.
 */
package com.amazon.alexa.timeoutclient.servicemanagers;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.alexa.timeoutclient.utils.TimeoutResetReason;
import com.amazon.knight.ecs.IECService;
import com.amazon.knight.ecs.TimeoutPolicy;

import java.util.Objects;

public class ECServiceConnectionManager extends ServiceConnectionManager {
    private static final String TAG = "ECServiceConnectionManager";
    private IECService service = null;

    public ECServiceConnectionManager(TimeoutPolicy timeoutPolicy) {
        super(timeoutPolicy);
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void attach(IBinder iBinder) {
        // Resending the stored policy on attach delivers any policy that was set before the
        // connection existed.
        this.service = IECService.Stub.asInterface(iBinder);
        setPolicy(getPolicy());
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void destroy() {
        this.service = null;
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void onReset(TimeoutResetReason timeoutResetReason, Context context) {
        if (timeoutResetReason.equals(TimeoutResetReason.GENERAL)) {
            setPolicy(getPolicy());
        }
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void setPolicy(TimeoutPolicy timeoutPolicy) {
        Objects.toString(timeoutPolicy);
        super.setPolicy(timeoutPolicy);
        IECService iECService = this.service;
        if (iECService == null) {
            return;
        }
        try {
            iECService.setTimeout(timeoutPolicy);
        } catch (RemoteException e) {
            Log.e(TAG, "setTimeout failed", e);
        }
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void pause() {
    }

    @Override // com.amazon.alexa.timeoutclient.servicemanagers.ServiceConnectionManager
    public final void disconnect() {
        this.service = null;
    }
}
