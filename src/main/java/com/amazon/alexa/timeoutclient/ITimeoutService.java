/*
 * Defines the Binder interface a client uses to register a timed session with a timeout service
 * and to report on it, keyed by a ParcelUuid. Proxy writes the interface token, then the UUID with
 * a presence flag, then any per-call fields, and sends the result one-way. Stub reads the same
 * fields in the same order and dispatches on the transaction code. register also hands over an
 * ITimeoutClient binder, which is how the service calls the client back. The write order in Proxy
 * and the read order in onTransact must change together.
 */
package com.amazon.alexa.timeoutclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.RemoteException;

import com.amazon.knight.ecs.TimeoutPolicy;

public interface ITimeoutService extends IInterface {


    public static final String DESCRIPTOR = "com.amazon.alexa.timeoutclient.ITimeoutService";

    void onBroughtToFront(ParcelUuid parcelUuid) throws RemoteException;

    void onDestroy(ParcelUuid parcelUuid) throws RemoteException;

    void onLifecycleEvent(ParcelUuid parcelUuid, String event) throws RemoteException;

    void refreshStackStatus(ParcelUuid parcelUuid) throws RemoteException;

    void register(ParcelUuid parcelUuid, ITimeoutClient timerCallback, TimeoutPolicy timerControlInfo, long timerTimeout) throws RemoteException;

    void setTimeout(ParcelUuid parcelUuid, TimeoutPolicy timeoutConfig, long timeRemaining) throws RemoteException;

    void timeout(ParcelUuid parcelUuid) throws RemoteException;

    /**
     * Server-side base. All calls are one-way; codes: register=1, setTimeout=2, timeout=3,
     * onBroughtToFront=4, onDestroy=5, onLifecycleEvent=6, refreshStackStatus=7.
     */
    abstract class Stub extends Binder implements ITimeoutService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ITimeoutService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITimeoutService) {
                return (ITimeoutService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < 1 || code > 7) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The UUID is read before the switch because every call writes it first through start;
            // a leading 0 means null, e.g. timeout(null) sends just the token and int 0.
            ParcelUuid id = data.readInt() != 0 ? ParcelUuid.CREATOR.createFromParcel(data) : null;
            switch (code) {
                case 1: {
                    // A null binder yields a null client; a binder from this process yields the
                    // local Stub rather than a Proxy.
                    ITimeoutClient client = ITimeoutClient.Stub.asInterface(data.readStrongBinder());
                    // The fields are read in write order: callback binder, flagged policy, then
                    // the long, which is evaluated last as the final argument.
                    TimeoutPolicy policy = data.readInt() != 0 ? TimeoutPolicy.CREATOR.createFromParcel(data) : null;
                    register(id, client, policy, data.readLong());
                    break;
                }
                case 2: {
                    TimeoutPolicy policy = data.readInt() != 0 ? TimeoutPolicy.CREATOR.createFromParcel(data) : null;
                    setTimeout(id, policy, data.readLong());
                    break;
                }
                case 3:
                    timeout(id);
                    break;
                case 4:
                    onBroughtToFront(id);
                    break;
                case 5:
                    onDestroy(id);
                    break;
                case 6:
                    // The event may be null, because writeString(null) reads back as null.
                    onLifecycleEvent(id, data.readString());
                    break;
                // Only code 7 reaches this branch, given the 1 to 7 range check.
                default:
                    refreshStackStatus(id);
                    break;
            }
            return true;
        }

        static class Proxy implements ITimeoutService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns a parcel that the caller owns and must hand to send, which recycles it.
             */
            private static Parcel start(ParcelUuid id) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                writeOptional(data, id);
                return data;
            }

            /**
             * Writes int 1 followed by the object's fields, or int 0 alone for null, matching the
             * readInt() != 0 checks in onTransact.
             */
            private static void writeOptional(Parcel data, android.os.Parcelable value) {
                if (value != null) {
                    data.writeInt(1);
                    value.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            /**
             * Sends with no reply parcel because the call is one-way; the parcel is recycled even
             * if transact throws.
             */
            private void send(int code, Parcel data) throws RemoteException {
                try {
                    mRemote.transact(code, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void register(ParcelUuid parcelUuid, ITimeoutClient timerCallback, TimeoutPolicy timerControlInfo,
                    long timerTimeout) throws RemoteException {
                Parcel data = start(parcelUuid);
                // A null callback goes out as a null binder, and the service side reads it back as
                // a null client.
                data.writeStrongBinder(timerCallback != null ? timerCallback.asBinder() : null);
                writeOptional(data, timerControlInfo);
                data.writeLong(timerTimeout);
                send(1, data);
            }

            @Override
            public void setTimeout(ParcelUuid parcelUuid, TimeoutPolicy timeoutConfig, long timeRemaining)
                    throws RemoteException {
                Parcel data = start(parcelUuid);
                writeOptional(data, timeoutConfig);
                data.writeLong(timeRemaining);
                send(2, data);
            }

            @Override
            public void timeout(ParcelUuid parcelUuid) throws RemoteException {
                send(3, start(parcelUuid));
            }

            @Override
            public void onBroughtToFront(ParcelUuid parcelUuid) throws RemoteException {
                send(4, start(parcelUuid));
            }

            @Override
            public void onDestroy(ParcelUuid parcelUuid) throws RemoteException {
                send(5, start(parcelUuid));
            }

            @Override
            public void onLifecycleEvent(ParcelUuid parcelUuid, String event) throws RemoteException {
                Parcel data = start(parcelUuid);
                data.writeString(event);
                send(6, data);
            }

            @Override
            public void refreshStackStatus(ParcelUuid parcelUuid) throws RemoteException {
                send(7, start(parcelUuid));
            }
        }
    }
}
