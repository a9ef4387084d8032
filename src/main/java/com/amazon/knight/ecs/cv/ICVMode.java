/*
 * Binder interface answering two string queries, the CV mode and a tracking UUID. Stub serves both
 * codes through one shared path. Proxy.get sends a blocking transaction and reads back the string.
 * Both sides must agree on code 1 for getCVMode and code 2 for getTrackingUUID.
 */
package com.amazon.knight.ecs.cv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICVMode extends IInterface {
	public static final String DESCRIPTOR = "com.amazon.knight.ecs.cv.ICVMode";

	String getCVMode() throws RemoteException;
	String getTrackingUUID() throws RemoteException;

	/**
	 * Codes: getCVMode=1, getTrackingUUID=2, each answering a string.
	 */
	abstract class Stub extends Binder implements ICVMode {
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static ICVMode asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof ICVMode) {
				return (ICVMode) iin;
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
			// Only codes 1 and 2 pass; any other code goes to Binder's default handling.
			if (code != 1 && code != 2) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			// Code 1 answers getCVMode, and code 2, the only other code left, answers
			// getTrackingUUID.
			String result = code == 1 ? getCVMode() : getTrackingUUID();
			// The status header is written before the string, so readException in Proxy.get
			// consumes it and readString then gets the result.
			reply.writeNoException();
			reply.writeString(result);
			return true;
		}

		static class Proxy implements ICVMode {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			private String get(int code) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 makes the call synchronous, blocking until the remote side has
					// filled reply.
					mRemote.transact(code, data, reply, 0);
					// readException rethrows any exception the remote side wrote in place of a
					// result.
					reply.readException();
					return reply.readString();
				} finally {
					data.recycle();
					reply.recycle();
				}
			}

			@Override
			public String getCVMode() throws RemoteException {
				return get(1);
			}

			@Override
			public String getTrackingUUID() throws RemoteException {
				return get(2);
			}
		}
	}
}
