/*
 * Delivers duplicate-event timestamps to a system binder service that is found through a
 * reflective ServiceManager lookup, connecting lazily and giving up after repeated failures.
 * sendDupl is the entry point: it calls createPerfRecoveryConnection, which looks up the binder,
 * registers a death recipient and wraps the binder in a hand-written proxy, then recordDupl sends
 * the timestamp through that proxy. mServiceLock guards the shared connection and the retry
 * counter. The counter rises by one for each failed connect and returns to zero after a successful
 * send, while binderDied clears the connection so the next send reconnects.
 */
package amazon.speech.simclient.metrics.perfrecovery;

import amazon.speech.util.DebugUtil;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 *  PerfRecoveryManager reports to the perfrecoveryd IPC service, retrying
 *  the connection a limited number of times.
 */

public class PerfRecoveryManager {
    private static final String TAG = DebugUtil.getTag(DebugUtil.Module.SIM,PerfRecoveryManager.class);

    /**
     * Limit on consecutive failed connects counted by sendDupl; once reached,
     * createPerfRecoveryConnection returns false without looking up the service again.
     */
    private static final int MAX_RETRIES = 5;
    private static final String PERFRECOVERYD_SERVICE_NAME = "perfrecoveryd.ipc.service";
    private final Object mServiceLock = new Object();
    private int mCurrentRetryNum = 0;

    private IPerfRecoveryIPC mPerfRecoveryRemoteConnection = null;
    private final PerfRecoveryManager.DeathRecipient mDeathRecipient = new PerfRecoveryManager.DeathRecipient();

    // ServiceManager.getService() is looked up by reflection
    private static Method sGetServiceMethod = null;

    static {
        // If this lookup fails, sGetServiceMethod stays null, getIBinderUsingReflection returns
        // null on every call, and connecting never succeeds.
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            sGetServiceMethod = serviceManager.getMethod("getService", new Class[] { String.class });
        } catch (Exception e) {
            Log.e(TAG, "Failed to get IBinder using reflection: " + e.getMessage());
        }
    }

    public boolean createPerfRecoveryConnection() {
        synchronized(mServiceLock) {
            if (mPerfRecoveryRemoteConnection != null) {
                return true;
            }

            // Checked before the lookup, so after MAX_RETRIES consecutive failures no further
            // lookup is attempted.
            if (mCurrentRetryNum >= MAX_RETRIES) {
                return false;
            }

            IBinder binder = getIBinderUsingReflection();

            if (binder == null) {
                Log.w(TAG, "Service not found: " + PERFRECOVERYD_SERVICE_NAME + ", Retry number: "
                        + (mCurrentRetryNum+1));
                mPerfRecoveryRemoteConnection = null;
                return false;
            }

            try {
                // Linking before storing the proxy means a service that has already died throws
                // here and leaves the connection null for a later attempt.
                binder.linkToDeath(mDeathRecipient, 0);
                mPerfRecoveryRemoteConnection = new PerfRecoveryIPCProxy(binder);
            } catch(RemoteException e){
                Log.e(TAG, "Failed to link to PerfRecovery DeathRecipient ", e);
                return false;
            }
        }

        return true;
    }

    public IBinder getIBinderUsingReflection() {
        IBinder binder = null;

        if(sGetServiceMethod != null) {

            try {
                // getService is static, so the receiver is null; a null result means the service
                // is not registered.
                binder = (IBinder)sGetServiceMethod.invoke(null, PERFRECOVERYD_SERVICE_NAME);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Unable to get service from ServiceManager");
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Unable to get service from ServiceManager");
            }

        }
        return binder;
    }

    public int getMaxRetryCount() {
        return MAX_RETRIES;
    }

    public int getRetryCount() {
        synchronized(mServiceLock) {
            return mCurrentRetryNum;
        }
    }

    /**
     * Returns false both when there is no connection and when the transaction fails; neither case
     * changes the retry counter.
     */
    public boolean recordDupl(final long timestamp) {
        synchronized(mServiceLock) {
            if (mPerfRecoveryRemoteConnection != null) {
                try {
                    mPerfRecoveryRemoteConnection.recordDupl(timestamp);
                    return true;
                } catch (RemoteException e) {
                    Log.w(TAG, "Remote Exception for recordDupl: "
                            + e.getMessage());
                    return false;
                }
            }
        }
        return false;
    }

    public void sendDupl(final long timestamp) {
        // Example: with the counter at 4, a fifth failed connect raises it to 5, after which every
        // connect returns false at once and the count stays at 5.
        if (!createPerfRecoveryConnection()) {
            synchronized (mServiceLock) {
                // Increment retry count
                if (mCurrentRetryNum < MAX_RETRIES) {
                    mCurrentRetryNum++;
                }
            }
            return;
        }

        // A failed call on an existing connection leaves the counter unchanged.
        if (recordDupl(timestamp)) {
            synchronized (mServiceLock) {
                // Call succeeded, reset count
                mCurrentRetryNum = 0;
            }
        }
    }

    public void setRemoteConnection(IPerfRecoveryIPC service) {
        mPerfRecoveryRemoteConnection = service;
    }

    public class PerfRecoveryIPCProxy implements IPerfRecoveryIPC {
        private static final String INTERFACE = "com.amazon.android.service.PerfRecoveryIPC";
        /**
         * The interface token and transaction code must match what the remote service's stub
         * expects.
         */
        private static final int TRANSACTION_RECORD_DUPL = 2;

        public PerfRecoveryIPCProxy(IBinder remote) {
            mRemote = remote;
        }

        @Override
        public IBinder asBinder() {
            return mRemote;
        }

        @Override
        public void recordDupl(final long timestamp) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
                // The order of writes is the wire format: the token first, then the timestamp as a
                // long.
                data.writeInterfaceToken(INTERFACE);
                data.writeLong(timestamp);

                mRemote.transact(TRANSACTION_RECORD_DUPL, data, reply, 0);

                // Surfaces any exception the service wrote into the reply to the caller.
                reply.readException();
            } finally {
                // Both parcels are returned to the pool even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        }
        private IBinder mRemote;
    }

    public final class DeathRecipient implements IBinder.DeathRecipient {
        private DeathRecipient() {
        }

        @Override
        public void binderDied() {
            // Holding the lock keeps this from racing with a send that is using the connection;
            // clearing it makes the next connect look up the service again.
            synchronized (mServiceLock) {
                Log.e(TAG, "PerfRecovery remote died");
                 if (mPerfRecoveryRemoteConnection != null) {
                     mPerfRecoveryRemoteConnection.asBinder().unlinkToDeath(this, 0);
                 }
                mPerfRecoveryRemoteConnection = null;
            }
        }
    };
}
