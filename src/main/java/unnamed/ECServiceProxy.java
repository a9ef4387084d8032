/*
 * Client-side Binder proxy for the IECService interface: each method packs its arguments into a
 * Parcel behind the interface token and sends them to the remote binder under a fixed transaction
 * code from 1 to 6. Methods that expect a reply transact synchronously and rethrow remote
 * exceptions through readException; register, unregister and setCVMode send one-way calls with no
 * reply parcel. The remote field must be set before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.knight.ecs.IECClient;
import com.amazon.knight.ecs.IECService;
import com.amazon.knight.ecs.TimeoutPolicy;
import com.amazon.knight.ecs.cv.ICVMode;

public final class ECServiceProxy implements IECService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void clearTimeout() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token must match the descriptor the service side checks before it reads the rest
            // of the parcel.
            _data.writeInterfaceToken("com.amazon.knight.ecs.IECService");
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            // Both parcels go back to the pool in finally, so a RemoteException still releases
            // them.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void register(IECClient client) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.knight.ecs.IECService");
            _data.writeStrongBinder(client != null ? client.asBinder() : null);
            // Flag 1 is FLAG_ONEWAY: transact returns without waiting for the service, and remote
            // exceptions are not reported back.
            this.remote.transact(4, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public void setCVMode(ICVMode mode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.knight.ecs.IECService");
            _data.writeStrongBinder(mode != null ? mode.asBinder() : null);
            this.remote.transact(6, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public void setTimeout(TimeoutPolicy config) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.knight.ecs.IECService");
            // The leading int 1 or 0 tells the receiver whether a TimeoutPolicy follows, so a null
            // policy is sent as just 0.
            if (config != null) {
                _data.writeInt(1);
                config.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void timeout() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.knight.ecs.IECService");
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void unregister(IECClient client) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.amazon.knight.ecs.IECService");
            _data.writeStrongBinder(client != null ? client.asBinder() : null);
            this.remote.transact(5, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }
}
