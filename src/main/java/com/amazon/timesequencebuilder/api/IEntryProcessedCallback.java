package com.amazon.timesequencebuilder.api;

import android.os.RemoteException;

/**
 * Provides information about the state of the TimeSequenceEntry processing task on the server
 * side.
 */
public interface IEntryProcessedCallback extends android.os.IInterface {
  /**
   * Both ends must use this exact string: the proxy writes it as the interface token and the stub
   * checks it with enforceInterface.
   */
  public static final String DESCRIPTOR = "com.amazon.timesequencebuilder.api.IEntryProcessedCallback";

  /**
   * This function is called from the server application once an Entry has been processed.
   *
   * @param resultCode Result of the task
   * @param versionUsed Version used to process the entry
   * @param timeSequenceEntry TimeSequenceEntry supplied by the caller
   * @throws RemoteException if the call fails
   */
  public void onEventProcessed(int resultCode, int versionUsed, TimeSequenceEntry timeSequenceEntry) throws RemoteException;
  /** Default implementation for IEntryProcessedCallback. */
  public static class Default implements IEntryProcessedCallback {
    @Override public void onEventProcessed(int resultCode, int versionUsed, TimeSequenceEntry timeSequenceEntry) throws RemoteException {
    }
    @Override
    public android.os.IBinder asBinder() {
      // The default implementation has no binder behind it.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IEntryProcessedCallback {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.amazon.timesequencebuilder.api.IEntryProcessedCallback interface,
     * generating a proxy if needed.
     */
    public static IEntryProcessedCallback asInterface(android.os.IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      // In the same process this returns the local stub, so calls skip parceling entirely.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IEntryProcessedCallback))) {
        return ((IEntryProcessedCallback)iin);
      }
      // For a remote binder, calls are parceled through a proxy instead.
      return new Proxy(obj);
    }
    @Override public android.os.IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only call codes in the user range carry an interface token; system codes such as
      // INTERFACE_TRANSACTION do not.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      switch (code) {
        case TRANSACTION_onEventProcessed: {
          int _arg0;
          // Read order must match the proxy's write order: resultCode, versionUsed, then the
          // entry.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          TimeSequenceEntry _arg2;
          // A null entry arrives as null here, because a zero marker means no object follows.
          _arg2 = _Parcel.readTypedObject(data, TimeSequenceEntry.CREATOR);
          this.onEventProcessed(_arg0, _arg1, _arg2);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class Proxy implements IEntryProcessedCallback {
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
      @Override public void onEventProcessed(int resultCode, int versionUsed, TimeSequenceEntry timeSequenceEntry) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resultCode);
          _data.writeInt(versionUsed);
          _Parcel.writeTypedObject(_data, timeSequenceEntry, 0);
          // The call is one-way, so it returns without waiting, there is no reply parcel, and
          // exceptions in the receiver never reach the caller.
          mRemote.transact(Stub.TRANSACTION_onEventProcessed, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
    /**
     * Codes are positional; changing this value breaks peers built against the current numbering.
     */
    static final int TRANSACTION_onEventProcessed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  class _Parcel {
   static private <T> T readTypedObject(
       android.os.Parcel parcel,
       android.os.Parcelable.Creator<T> c) {
     // A zero marker means null; any other value means the object's fields follow.
     if (parcel.readInt() != 0) {
       return c.createFromParcel(parcel);
     } else {
       return null;
     }
   }
   static private <T extends android.os.Parcelable> void writeTypedObject(
       android.os.Parcel parcel, T value, int parcelableFlags) {
     // Writes 1 and the fields for an object, or 0 alone for null, matching readTypedObject.
     if (value != null) {
       parcel.writeInt(1);
       value.writeToParcel(parcel, parcelableFlags);
     } else {
       parcel.writeInt(0);
     }
   }
  }
}
