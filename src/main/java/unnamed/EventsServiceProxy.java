/*
 * Client side of a Binder interface: each method writes the interface token and its arguments into
 * a Parcel and sends it through binder with a fixed transaction code. Codes 1 to 3 are one-way
 * calls that send no reply parcel. sendGuaranteeEvent, code 4, waits for a reply and turns the
 * returned binder into an IEventDeliveryPromise. The binder field must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.caf.neo.event.IEventCallback;
import com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback;
import com.amazon.caf.neo.event.IEventDeliveryPromise;
import com.amazon.caf.neo.event.IEventsService;

public final class EventsServiceProxy implements IEventsService {

    public IBinder binder;

    @Override
    public final void addDeathEvent(NeoEvent event) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.caf.neo.event.IEventsService");
            vf.f0(_data, event);
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the remote
            // side, and a remote exception is not reported back here.
            binder.transact(2, _data, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void clearDeathEvents() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.caf.neo.event.IEventsService");
            binder.transact(3, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final void sendEvent(NeoEvent event, IEventCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.caf.neo.event.IEventsService");
            vf.f0(_data, event);
            _data.writeStrongInterface(callback);
            binder.transact(1, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final IEventDeliveryPromise sendGuaranteeEvent(DeliveryGuarantee guarantee, NeoEvent event, IEventDeliveryGuaranteeCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        IEventDeliveryPromise iEventDeliveryPromise;
        try {
            _data.writeInterfaceToken("com.amazon.caf.neo.event.IEventsService");
            vf.f0(_data, guarantee);
            vf.f0(_data, event);
            _data.writeStrongInterface(callback);
            binder.transact(4, _data, _reply, 0);
            // Rethrows an exception written by the remote side before any reply data is read.
            _reply.readException();
            IBinder readStrongBinder = _reply.readStrongBinder();
            int stubMarker = EventDeliveryPromiseStub.MARKER;
            if (readStrongBinder == null) {
                iEventDeliveryPromise = null;
            } else {
                // A non-null local interface means the binder lives in this process and is used
                // directly; otherwise a new proxy wraps the remote binder.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.amazon.caf.neo.event.IEventDeliveryPromise");
                if (queryLocalInterface == null || !(queryLocalInterface instanceof IEventDeliveryPromise)) {
                    EventDeliveryPromiseProxy proxy = new EventDeliveryPromiseProxy();
                    proxy.binder = readStrongBinder;
                    iEventDeliveryPromise = proxy;
                } else {
                    iEventDeliveryPromise = (IEventDeliveryPromise) queryLocalInterface;
                }
            }
        } finally {
            // Both parcels are recycled only after the result object has been built from the
            // reply.
            _reply.recycle();
            _data.recycle();
        }
        return iEventDeliveryPromise;
    }
}
