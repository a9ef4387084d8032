/*
 * Client-side Binder proxy that turns each ITimeoutService call into a Parcel sent to mRemote as a
 * one-way transaction. Every method writes the interface descriptor, then its arguments, under a
 * transaction code from 1 to 7, and recycles the Parcel in finally even when transact throws. No
 * reply Parcel is passed, so calls return without waiting for the service. mRemote must be set
 * before any call, and asBinder returns it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.RemoteException;

import com.amazon.alexa.timeoutclient.ITimeoutClient;
import com.amazon.alexa.timeoutclient.ITimeoutService;
import com.amazon.knight.ecs.TimeoutPolicy;

public final class TimeoutServiceProxy implements ITimeoutService {
    /**
     * No code in this class assigns it, so it must be set from outside before any method runs.
     */
    public IBinder mRemote;

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void onBroughtToFront(ParcelUuid token) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            // The receiving stub checks this descriptor before reading arguments, so it must stay
            // the first write.
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            // A 1 or 0 marker tells the reader whether token data follows; a null token writes
            // only 0.
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 4; flag 1 is FLAG_ONEWAY, so transact queues the call and returns at once.
            this.mRemote.transact(4, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void onDestroy(ParcelUuid token) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 5, one-way like the rest.
            this.mRemote.transact(5, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void onLifecycleEvent(ParcelUuid token, String event) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // event follows the token; writeString also accepts null.
            data.writeString(event);
            // Code 6; the reader must take token then event in this order.
            this.mRemote.transact(6, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void refreshStackStatus(ParcelUuid token) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 7, the highest this proxy uses.
            this.mRemote.transact(7, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void register(ParcelUuid token, ITimeoutClient client, TimeoutPolicy config, long now) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // A null client is written as a null binder, otherwise the client's IBinder, so the
            // service gets a handle it can call.
            IBinder iBinder = null;
            if (client != null) {
                iBinder = client.asBinder();
            }
            data.writeStrongBinder(iBinder);
            // config uses the same presence marker as token.
            if (config != null) {
                data.writeInt(1);
                config.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // now goes last; the order token, client, config, now must match the reader.
            data.writeLong(now);
            this.mRemote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void setTimeout(ParcelUuid token, TimeoutPolicy config, long now) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Same token-then-config-then-now layout as register, minus the client binder.
            if (config != null) {
                data.writeInt(1);
                config.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeLong(now);
            // Code 2, distinct from register's 1 so the service tells them apart.
            this.mRemote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // com.amazon.alexa.timeoutclient.ITimeoutService
    public void timeout(ParcelUuid token) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.alexa.timeoutclient.ITimeoutService");
            if (token != null) {
                data.writeInt(1);
                token.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.mRemote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.mRemote;
    }
}
