/*
 * Sends event delivery callback results across a Binder. Each method packs the interface
 * descriptor and its arguments into a Parcel and makes a one-way transaction on remote, whose code
 * tells the receiver which callback it is. remote must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback;

public final class EventDeliveryGuaranteeCallbackProxy implements IEventDeliveryGuaranteeCallback {
    public IBinder remote;

    @Override // com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onCancelled(String reason) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
            data.writeString(reason);
            // Code 3 is onCancelled, 1 is onHttpResponse and 2 is onLocalFailure. Flag 1 is
            // IBinder.FLAG_ONEWAY, so the call does not wait and no reply Parcel is passed.
            this.remote.transact(3, data, null, 1);
        } finally {
            // Recycling in finally returns the Parcel to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public final void onHttpResponse(int status, String body) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
            data.writeInt(status);
            data.writeString(body);
            this.remote.transact(1, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void onLocalFailure(int code, String description) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
            data.writeInt(code);
            data.writeString(description);
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
