/*
 * Binder interface through which a client registers or unregisters IECClient callbacks, sets or
 * clears a TimeoutPolicy, triggers a timeout and sets the CV mode. asInterface returns the local
 * implementation, or an ECServiceProxy whose remote field holds the binder. onTransact checks the
 * interface token once for codes 1 to 6 and then dispatches to these methods.
 */
package com.amazon.knight.ecs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.knight.ecs.cv.ICVMode;

import unnamed.ECServiceProxy;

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
			ECServiceProxy proxy = new ECServiceProxy();
			proxy.remote = obj;
			return proxy;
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
			// The range check runs before enforceInterface, so unknown codes go to Binder's
			// default handling without a token check.
			if (code < 1 || code > 6) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			switch (code) {
				case 1:
					// The int is a null flag: 0 passes null, and any other value means a
					// TimeoutPolicy follows in the parcel.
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
					// Codes 4 to 6 return without writing to reply, while codes 1 to 3 break to
					// writeNoException so the caller's readException finds a success header.
					return true;
				case 5:
					unregister(IECClient.Stub.asInterface(data.readStrongBinder()));
					return true;
				// Only code 6 can reach default, because the range check has already rejected
				// everything outside 1 to 6.
				default:
					setCVMode(com.amazon.knight.ecs.cv.ICVMode.Stub.asInterface(data.readStrongBinder()));
					return true;
			}
			reply.writeNoException();
			return true;
		}
	}
}
