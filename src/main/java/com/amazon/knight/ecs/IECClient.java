/*
 * Binder interface that a service uses to push JSON payloads, CV mode changes and CV events to a
 * client. Stub decodes incoming transactions on the client side. Proxy, which asInterface returns
 * when the binder belongs to another process, encodes each call. Both sides must agree on the
 * interface token written first and on codes 1 to 3. Every call is one-way, so no call returns a
 * value or waits for the client.
 */
package com.amazon.knight.ecs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.knight.ecs.cv.CVEvent;
import com.amazon.knight.ecs.cv.ICVMode;

public interface IECClient extends IInterface {
	public static final String DESCRIPTOR = "com.amazon.knight.ecs.IECClient";

	void onJSONPayload(String payload) throws RemoteException;
	void onCVModeChange(ICVMode mode) throws RemoteException;
	void onCVEvent(CVEvent event) throws RemoteException;

	/**
	 * Client-side base the service calls back. Codes (all one-way): onJSONPayload=1,
	 * onCVModeChange=2, onCVEvent=3.
	 */
	abstract class Stub extends Binder implements IECClient {
		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IECClient asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// queryLocalInterface yields the same-process object when the binder is local, so
			// calls skip marshalling; otherwise a Proxy wraps the binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof IECClient) {
				return (IECClient) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				// Cases 1 to 3 write nothing to reply, matching the one-way transactions Proxy
				// sends.
				case 1:
					data.enforceInterface(DESCRIPTOR);
					onJSONPayload(data.readString());
					return true;
				case 2:
					data.enforceInterface(DESCRIPTOR);
					// The mode arrives as a binder and is wrapped through
					// ICVMode.Stub.asInterface; a null binder yields a null mode.
					onCVModeChange(ICVMode.Stub.asInterface(data.readStrongBinder()));
					return true;
				case 3:
					data.enforceInterface(DESCRIPTOR);
					// The leading int is the null flag written by Proxy.onCVEvent: 0 means the
					// event was null, and any other value means a CVEvent follows.
					onCVEvent(data.readInt() != 0 ? CVEvent.CREATOR.createFromParcel(data) : null);
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		static class Proxy implements IECClient {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			private void send(int code, Parcel data) throws RemoteException {
				try {
					// With FLAG_ONEWAY and a null reply, transact returns without waiting for the
					// client, and exceptions thrown in the client are not sent back.
					mRemote.transact(code, data, null, FLAG_ONEWAY);
				} finally {
					// Recycling in finally returns the parcel to the pool even if transact throws.
					data.recycle();
				}
			}

			@Override
			public void onJSONPayload(String payload) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(payload);
				send(1, data);
			}

			@Override
			public void onCVModeChange(ICVMode mode) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeStrongBinder(mode != null ? mode.asBinder() : null);
				send(2, data);
			}

			@Override
			public void onCVEvent(CVEvent event) throws RemoteException {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				if (event != null) {
					data.writeInt(1);
					event.writeToParcel(data, 0);
				} else {
					data.writeInt(0);
				}
				send(3, data);
			}
		}
	}
}
