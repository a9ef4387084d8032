/*
 * Defines an offline-media service contract and carries it over Android Binder: callers register a
 * callback, start downloads, poll progress, list downloaded items, and play or delete content by
 * entity id. A client turns an IBinder into the interface with Stub.asInterface, which returns the
 * object itself when it lives in the same process and a Proxy otherwise. Each Proxy method packs
 * the interface token and its arguments into a Parcel under a fixed transaction code.
 * Stub.onTransact on the service side unpacks them in the same order, calls the implementation and
 * writes the reply. Proxy.sDefaultImpl is static state shared by every Proxy and is consulted
 * whenever a transaction reports it was not handled.
 */
package com.amazon.offlinemediaservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface IOfflineMediaService extends IInterface
{
	public static abstract class Stub extends Binder implements IOfflineMediaService
	{
		private static final String DESCRIPTOR = "com.amazon.offlinemediaservice.IOfflineMediaService";

		/**
		 * Codes run consecutively from FIRST_CALL_TRANSACTION; client and service must agree on
		 * each value, so reordering or inserting one changes which method a peer using the other
		 * numbering reaches.
		 */
		static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION);
		static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_initiateDownload = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_getDownloadProgress = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_getDownloadedContent = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_deleteDownloadedContent = (IBinder.FIRST_CALL_TRANSACTION + 6);

		public Stub()
		{
			// Registers this object under DESCRIPTOR so that queryLocalInterface in the same
			// process finds it and asInterface can skip the Proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static com.amazon.offlinemediaservice.IOfflineMediaService asInterface(android.os.IBinder obj)
		{
			if (obj == null) return null;
			// A local hit happens only when obj is a Stub in this process with the same
			// descriptor; any other binder is wrapped in a Proxy that marshals every call.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IOfflineMediaService) return (IOfflineMediaService) iin;
			return new Proxy(obj);
		}

		public IBinder asBinder()
		{
			return this;
		}

		public static boolean setDefaultImpl(IOfflineMediaService impl)
		{
			// Throws once a default is already set, even when impl is null; a null impl before
			// that returns false and leaves nothing set.
			if (Proxy.sDefaultImpl != null) throw new IllegalStateException("setDefaultImpl() called twice");
			if (impl != null) {
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		public static IOfflineMediaService getDefaultImpl()
		{
			return Proxy.sDefaultImpl;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			// Dispatches on the transaction code; each case checks the interface token, reads
			// arguments in the order the Proxy wrote them, and for two-way calls writes
			// writeNoException before the result so that the Proxy's readException sees a clean
			// status.
			switch (code) {
				case TRANSACTION_registerCallback: {
					data.enforceInterface(DESCRIPTOR);
					com.amazon.offlinemediaservice.IOfflineMediaServiceCallback _arg0 = com.amazon.offlinemediaservice.IOfflineMediaServiceCallback.Stub.asInterface(data.readStrongBinder());
					String _result = registerCallback(_arg0);
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_unregisterCallback: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					boolean _result = unregisterCallback(_arg0);
					reply.writeNoException();
					// Booleans travel as an int, 1 for true and 0 for false; the Proxy treats any
					// non-zero value as true.
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_initiateDownload: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					// One-way case: nothing is written to reply, matching the Proxy, which sends
					// no reply parcel for this code; play and deleteDownloadedContent work the
					// same way.
					initiateDownload(_arg0);
					return true;
				}
				case TRANSACTION_getDownloadProgress: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					com.amazon.offlinemediaservice.DownloadProgress _result = getDownloadProgress(_arg0);
					reply.writeNoException();
					// A leading 1 or 0 tells the Proxy whether a DownloadProgress record follows,
					// so a null result comes back to the caller as null.
					if (_result != null) {
						reply.writeInt(1);
						_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getDownloadedContent: {
					data.enforceInterface(DESCRIPTOR);
					List<com.amazon.offlinemediaservice.DownloadedEntity> _result = getDownloadedContent();
					reply.writeNoException();
					// Written as a count followed by each entity; a null list is written as count
					// -1, which createTypedArrayList on the Proxy side turns back into null.
					reply.writeTypedList(_result);
					return true;
				}
				case TRANSACTION_play: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					play(_arg0);
					return true;
				}
				case TRANSACTION_deleteDownloadedContent: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					deleteDownloadedContent(_arg0);
					return true;
				}
				case INTERFACE_TRANSACTION: {
					// Answers a descriptor query by writing DESCRIPTOR; no arguments are read.
					reply.writeString(DESCRIPTOR);
					return true;
				}
				default: {
					// Unknown codes go to Binder's own handling, which can report them as
					// unhandled so that the caller's transact returns false.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		public static class Proxy implements com.amazon.offlinemediaservice.IOfflineMediaService
		{
			private IBinder mRemote;
			/**
			 * Static and shared by every Proxy instance; it is set only through
			 * Stub.setDefaultImpl.
			 */
			public static com.amazon.offlinemediaservice.IOfflineMediaService sDefaultImpl;

			public Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			public IBinder asBinder()
			{
				return mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			public String registerCallback(com.amazon.offlinemediaservice.IOfflineMediaServiceCallback callback) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null callback is sent as a null binder rather than failing here.
					_data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
					boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
					// transact returning false means the service did not handle the code; the call
					// then goes to the default implementation if one is set, and otherwise the
					// reply is read as usual.
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						_result = IOfflineMediaService.Stub.getDefaultImpl().registerCallback(callback);
						return _result;
					}
					// Rethrows an exception the service reported in the reply before any result is
					// read.
					_reply.readException();
					_result = _reply.readString();
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public boolean unregisterCallback(String callbackId) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(callbackId);
					boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						_result = IOfflineMediaService.Stub.getDefaultImpl().unregisterCallback(callbackId);
						return _result;
					}
					_reply.readException();
					_result = (0 != _reply.readInt());
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public void initiateDownload(String entityId) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(entityId);
					// FLAG_ONEWAY: no reply parcel, and the call returns without waiting for the
					// service.
					boolean _status = mRemote.transact(Stub.TRANSACTION_initiateDownload, _data, null, IBinder.FLAG_ONEWAY);
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						IOfflineMediaService.Stub.getDefaultImpl().initiateDownload(entityId);
						return;
					}
				}
				finally {
					_data.recycle();
				}
			}

			public com.amazon.offlinemediaservice.DownloadProgress getDownloadProgress(String entityId) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				com.amazon.offlinemediaservice.DownloadProgress _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(entityId);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getDownloadProgress, _data, _reply, 0);
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						_result = IOfflineMediaService.Stub.getDefaultImpl().getDownloadProgress(entityId);
						return _result;
					}
					_reply.readException();
					// Reads the presence marker written by onTransact; 0 yields null without
					// calling CREATOR.
					if ((0 != _reply.readInt())) {
						_result = com.amazon.offlinemediaservice.DownloadProgress.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public List<com.amazon.offlinemediaservice.DownloadedEntity> getDownloadedContent() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				List<com.amazon.offlinemediaservice.DownloadedEntity> _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getDownloadedContent, _data, _reply, 0);
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						_result = IOfflineMediaService.Stub.getDefaultImpl().getDownloadedContent();
						return _result;
					}
					_reply.readException();
					_result = _reply.createTypedArrayList(com.amazon.offlinemediaservice.DownloadedEntity.CREATOR);
				}
				finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			public void play(String entityId) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(entityId);
					// Same one-way pattern as initiateDownload: the fallback check still runs, but
					// with no reply parcel there is no result or remote exception to read.
					boolean _status = mRemote.transact(Stub.TRANSACTION_play, _data, null, IBinder.FLAG_ONEWAY);
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						IOfflineMediaService.Stub.getDefaultImpl().play(entityId);
						return;
					}
				}
				finally {
					_data.recycle();
				}
			}

			public void deleteDownloadedContent(String entityId) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(entityId);
					boolean _status = mRemote.transact(Stub.TRANSACTION_deleteDownloadedContent, _data, null, IBinder.FLAG_ONEWAY);
					if (!_status && IOfflineMediaService.Stub.getDefaultImpl() != null) {
						IOfflineMediaService.Stub.getDefaultImpl().deleteDownloadedContent(entityId);
						return;
					}
				}
				finally {
					_data.recycle();
				}
			}

		}
	}

	public String registerCallback(com.amazon.offlinemediaservice.IOfflineMediaServiceCallback callback) throws RemoteException;

	public boolean unregisterCallback(String callbackId) throws RemoteException;

	public void initiateDownload(String entityId) throws RemoteException;

	public com.amazon.offlinemediaservice.DownloadProgress getDownloadProgress(String entityId) throws RemoteException;

	public List<com.amazon.offlinemediaservice.DownloadedEntity> getDownloadedContent() throws RemoteException;

	public void play(String entityId) throws RemoteException;

	public void deleteDownloadedContent(String entityId) throws RemoteException;

	/**
	 * Inert implementation: every method returns null, false or nothing, and asBinder returns
	 * null, so it can be passed to Stub.setDefaultImpl or used wherever an IOfflineMediaService is
	 * needed without a running service.
	 */
	public static class Default implements com.amazon.offlinemediaservice.IOfflineMediaService
	{
		public String registerCallback(com.amazon.offlinemediaservice.IOfflineMediaServiceCallback callback) throws RemoteException
		{
			return null;
		}

		public boolean unregisterCallback(String callbackId) throws RemoteException
		{
			return false;
		}

		public void initiateDownload(String entityId) throws RemoteException
		{
		}

		public com.amazon.offlinemediaservice.DownloadProgress getDownloadProgress(String entityId) throws RemoteException
		{
			return null;
		}

		public List<com.amazon.offlinemediaservice.DownloadedEntity> getDownloadedContent() throws RemoteException
		{
			return null;
		}

		public void play(String entityId) throws RemoteException
		{
		}

		public void deleteDownloadedContent(String entityId) throws RemoteException
		{
		}

		public IBinder asBinder()
		{
			return null;
		}
	}
}
