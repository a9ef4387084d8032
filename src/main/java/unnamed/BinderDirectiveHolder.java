/*
 * Client-side proxy that turns each IDirectiveHolder call into a synchronous binder transaction on
 * binder. The two descriptor getters share readFd, and getDirective repeats the same steps to read
 * a parcelable directive. Each call writes the interface token, transacts, rethrows any exception
 * the service reported, and then reads a presence flag before the value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.amazon.caf.neo.directives.IDirectiveHolder;

/**
 * Remote side of {@link IDirectiveHolder}: marshals each call to the holder's binder. Transaction
 * codes must match those {@link IDirectiveHolder.Stub} dispatches on.
 */
public final class BinderDirectiveHolder implements IDirectiveHolder {
    /**
     * Must be set before any call, since each transaction goes through it.
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public ParcelFileDescriptor getPayloadFd() throws RemoteException {
        return readFd(IDirectiveHolder.Stub.TRANSACTION_getPayloadFd);
    }

    @Override
    public ParcelFileDescriptor getFullJsonFd() throws RemoteException {
        return readFd(IDirectiveHolder.Stub.TRANSACTION_getFullJsonFd);
    }

    private ParcelFileDescriptor readFd(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(code, data, reply, 0);
            reply.readException();
            // A zero flag means the service returned null, so no descriptor follows in the reply.
            return reply.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(reply) : null;
        } finally {
            // Recycling in finally returns both pooled parcels even when transact or readException
            // throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public AetherDirective getDirective() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(IDirectiveHolder.Stub.TRANSACTION_getDirective, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0 ? AetherDirective.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
