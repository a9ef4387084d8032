/*
 * Client-side Binder proxy for the user-perceived fatals server. Each call writes the interface
 * token and its arguments into a Parcel, transacts on the remote binder with a fixed code, and
 * recycles its parcels in finally. getServerVersion (code 1) waits for a reply and reads an int.
 * submitEntry (code 2) and setInteractionIdOwnerComponent (code 3) are sent with flag 1 and no
 * reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.userperceivedfatals.api.IEntryProcessedCallback;
import com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer;

import java.util.List;

public final class UserPerceivedFatalsProxy
implements IUserPerceivedFatalsServer {
    /**
     * Remote binder that every call transacts on; it must be set before any method is used.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final int getServerVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the descriptor the server checks before it reads any arguments.
            data.writeInterfaceToken("com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer");
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception reported by the server before the int result is read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels return to the pool whether the transaction succeeds or throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setInteractionIdOwnerComponent(String component, List list) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer");
            data.writeString(component);
            data.writeStringList(list);
            // Flag 1 is FLAG_ONEWAY, so the call returns without waiting, and no reply or remote
            // exception comes back.
            this.remote.transact(3, data, null, 1);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void submitEntry(int n, IEntryProcessedCallback callback, UserPerceivedFatalsMetricEntry entry) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.amazon.userperceivedfatals.api.IUserPerceivedFatalsServer");
            data.writeInt(n);
            data.writeStrongInterface(callback);
            // A 1 or 0 marker precedes the entry so the server knows whether entry data follows; a
            // null entry sends only 0.
            if (entry != null) {
                data.writeInt(1);
                entry.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // One-way transaction with code 2; the callback written above is how any result would
            // come back.
            this.remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
