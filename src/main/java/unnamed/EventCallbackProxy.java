/*
 * A client-side Binder proxy for IEventCallback. Each callback writes the interface token, an int
 * and a string into a pooled Parcel and sends it one-way to the remote binder, so the call returns
 * without waiting and gets no reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.caf.neo.event.IEventCallback;

public final class EventCallbackProxy implements IEventCallback
{
    /**
     * Must be set before any callback runs, because transact is called on it directly.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    @Override
    public final void onHttpResponse(int status, String response) throws RemoteException
    {
        final Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.amazon.caf.neo.event.IEventCallback");
            data.writeInt(status);
            data.writeString(response);
            // Transaction code 1 marks an HTTP response. Because the call is one-way, no reply
            // parcel is passed.
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally
        {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public final void onLocalFailure(int errorCode, String errorMessage) throws RemoteException
    {
        final Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken("com.amazon.caf.neo.event.IEventCallback");
            data.writeInt(errorCode);
            data.writeString(errorMessage);
            // Code 2 lets the receiver tell a local failure apart from an HTTP response.
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally
        {
            data.recycle();
        }
    }
}
