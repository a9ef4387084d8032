/*
 * Defines the Binder calls a client uses to reach the time-sequence server. Proxy packs each call
 * into a Parcel for a remote binder, and Stub unpacks it on the server side and dispatches it to
 * the abstract methods. Default is an implementation that does nothing. Both sides must agree on
 * the transaction codes and on the order in which arguments are written and read. Only
 * getServerVersion waits for a reply; the other two calls are one-way, so the caller sees no
 * result or server exception.
 */
package com.amazon.timesequencebuilder.api;

import android.os.RemoteException;

/**
 * Interface exposed by the server to allow for clients to supply operations and to check the
 * server version.
 */
public interface ITimeSequenceBuilderServer extends android.os.IInterface {
  /**
   * Proxy writes this string as the interface token, and Stub checks it with enforceInterface, so
   * both sides must use the identical string.
   */
  public static final String DESCRIPTOR = "com.amazon.timesequencebuilder.api.ITimeSequenceBuilderServer";

  /** This function allows for the client to query the version of the server. */
  public int getServerVersion() throws RemoteException;

  /** This function allows for the client to submit a TimeSequenceEntry for processing. */
  public void submitEntry(int versionCompiledAgainst, IEntryProcessedCallback callback, TimeSequenceEntry entry) throws RemoteException;

  public void createSegmentIdAssociation(String childSegmentId, String parentSegmentId) throws RemoteException;

  /** Default implementation for ITimeSequenceBuilderServer. */
  public static class Default implements ITimeSequenceBuilderServer {
    @Override public int getServerVersion() throws RemoteException {
      // With no real server behind it, the version reported is 0.
      return 0;
    }

    @Override public void submitEntry(int versionCompiledAgainst, IEntryProcessedCallback callback, TimeSequenceEntry entry) throws RemoteException {
    }

    @Override public void createSegmentIdAssociation(String childSegmentId, String parentSegmentId) throws RemoteException {
    }

    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }

  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements ITimeSequenceBuilderServer {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.amazon.timesequencebuilder.api.ITimeSequenceBuilderServer interface,
     * generating a proxy if needed.
     */
    public static ITimeSequenceBuilderServer asInterface(android.os.IBinder obj) {
      // A null binder yields null rather than a Proxy.
      if ((obj == null)) {
        return null;
      }

      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A binder in the same process already holds the local implementation, so calls go straight
      // to it without Parcel marshalling.
      if (((iin != null) && (iin instanceof ITimeSequenceBuilderServer))) {
        return ((ITimeSequenceBuilderServer) iin);
      }

      // Any other binder is treated as remote, and every call is wrapped in a transaction.
      return new Proxy(obj);
    }

    @Override public android.os.IBinder asBinder() {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Token checks apply only to user-defined codes; system codes such as INTERFACE_TRANSACTION
      // skip them.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }

      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }

      switch (code) {
        case TRANSACTION_getServerVersion: {
          int _result = this.getServerVersion();
          // The no-exception marker must come before the result, because Proxy calls readException
          // before readInt.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_submitEntry: {
          int _arg0;
          _arg0 = data.readInt();
          IEntryProcessedCallback _arg1;
          // The callback arrives as a binder; for a remote client, asInterface wraps it in an
          // IEntryProcessedCallback Proxy.
          _arg1 = IEntryProcessedCallback.Stub.asInterface(data.readStrongBinder());
          TimeSequenceEntry _arg2;
          // A presence flag of 0 gives a null entry, which is passed on to submitEntry unchanged.
          _arg2 = _Parcel.readTypedObject(data, TimeSequenceEntry.CREATOR);
          this.submitEntry(_arg0, _arg1, _arg2);
          // Nothing is written to reply, since the caller sent this transaction one-way.
          return true;
        }
        case TRANSACTION_createSegmentIdAssociation: {
          // The reads must follow the Proxy's write order: child first, then parent.
          String _arg0 = data.readString();
          String _arg1 = data.readString();
          this.createSegmentIdAssociation(_arg0, _arg1);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    public static class Proxy implements ITimeSequenceBuilderServer {
      private android.os.IBinder mRemote;

      public Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override public android.os.IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override public int getServerVersion() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A flags value of 0 makes this a blocking call that waits for the reply Parcel.
          mRemote.transact(Stub.TRANSACTION_getServerVersion, _data, _reply, 0);
          _reply.readException();
          return _reply.readInt();
        }
        finally {
          // Both Parcels go back to the pool in finally, even when transact or readException
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override public void submitEntry(int versionCompiledAgainst, IEntryProcessedCallback callback, TimeSequenceEntry entry) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(versionCompiledAgainst);
          _data.writeStrongInterface(callback);
          _Parcel.writeTypedObject(_data, entry, 0);
          // FLAG_ONEWAY with a null reply returns at once; failures inside the server never reach
          // this caller.
          mRemote.transact(Stub.TRANSACTION_submitEntry, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }

      @Override public void createSegmentIdAssociation(String childSegmentId, String parentSegmentId) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(childSegmentId);
          _data.writeString(parentSegmentId);
          mRemote.transact(Stub.TRANSACTION_createSegmentIdAssociation, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }

    /**
     * Each code is FIRST_CALL_TRANSACTION plus an offset from 0 to 2, and the Stub switch depends
     * on these values, so reordering them changes the wire protocol.
     */
    static final int TRANSACTION_getServerVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_submitEntry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_createSegmentIdAssociation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }

  class _Parcel {
    static private <T> T readTypedObject(
        android.os.Parcel parcel,
        android.os.Parcelable.Creator<T> c) {
      // A leading 1 means the object's fields follow; a leading 0 means null and nothing follows.
      if (parcel.readInt() != 0) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }

    static private <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel, T value, int parcelableFlags) {
      // Writes 1 followed by the object's fields, or a lone 0 for null, matching what
      // readTypedObject expects.
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
  }
}
