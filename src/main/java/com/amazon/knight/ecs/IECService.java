package com.amazon.knight.ecs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.knight.ecs.cv.ICVMode;

/**
 * Binder interface used to configure the endpoint controller service and tie in with its life
 * cycle.
 */
public interface IECService extends IInterface {
	public static final String DESCRIPTOR = "com.amazon.knight.ecs.IECService";

	void register(IECClient client) throws RemoteException;
	void unregister(IECClient client) throws RemoteException;
	void setTimeout(TimeoutPolicy timeoutConfig) throws RemoteException;
	void timeout() throws RemoteException;
	void clearTimeout() throws RemoteException;
	/**
	 * Mode is passed as a binder object, matching IECClient.onCVModeChange.
	 */
	void setCVMode(ICVMode mode) throws RemoteException;

	/**
	 * Server-side base. Codes: setTimeout=1, clearTimeout=2, timeout=3 (with a reply),
	 * register=4, unregister=5, setCVMode=6 (one-way).
	 */
	abstract class Stub extends Binder implements IECService {
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IECService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IECService) {
				return (IECService) iin;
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
			if (code < 1 || code > 6) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			switch (code) {
				case 1:
					setTimeout(data.readInt() != 0 ? TimeoutPolicy.CREATOR.createFromParcel(data) : null);
					break;
				case 2:
					clearTimeout();
					break;
				case 3:
					timeout();
					break;
				case 4:
					register(IECClient.Stub.asInterface(data.readStrongBinder()));
					return true;
				case 5:
					unregister(IECClient.Stub.asInterface(data.readStrongBinder()));
					return true;
				default:
					setCVMode(com.amazon.knight.ecs.cv.ICVMode.Stub.asInterface(data.readStrongBinder()));
					return true;
			}
			reply.writeNoException();
			return true;
		}

		static class Proxy implements IECService {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			private void call(int code, Parcel data, boolean oneway) throws RemoteException {
				Parcel reply = oneway ? null : Parcel.obtain();
				try {
					mRemote.transact(code, data, reply, oneway ? FLAG_ONEWAY : 0);
					if (reply != null) {
						reply.readException();
					}
				} finally {
					data.recycle();
					if (reply != null) {
						reply.recycle();
					}
				}
			}

			private static Parcel start() {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				return data;
			}

			@Override
			public void register(IECClient client) throws RemoteException {
				Parcel data = start();
				data.writeStrongBinder(client != null ? client.asBinder() : null);
				call(4, data, true);
			}

			@Override
			public void unregister(IECClient client) throws RemoteException {
				Parcel data = start();
				data.writeStrongBinder(client != null ? client.asBinder() : null);
				call(5, data, true);
			}

			@Override
			public void setTimeout(TimeoutPolicy timeoutConfig) throws RemoteException {
				Parcel data = start();
				if (timeoutConfig != null) {
					data.writeInt(1);
					timeoutConfig.writeToParcel(data, 0);
				} else {
					data.writeInt(0);
				}
				call(1, data, false);
			}

			@Override
			public void timeout() throws RemoteException {
				call(3, start(), false);
			}

			@Override
			public void clearTimeout() throws RemoteException {
				call(2, start(), false);
			}

			@Override
			public void setCVMode(com.amazon.knight.ecs.cv.ICVMode mode) throws RemoteException {
				Parcel data = start();
				data.writeStrongBinder(mode != null ? mode.asBinder() : null);
				call(6, data, true);
			}
		}
	}
}
