/*
 * Delivers the result of a UI state report back to the client that made it. The client subclasses
 * Stub and passes it to IUIStateServer, and the service side holds it as a Proxy. The Proxy's
 * onReported writes the optional result behind a presence flag and sends it one-way, and the
 * client's Stub.onTransact rebuilds the result and invokes its own onReported.
 */
package com.amazon.alexa.uicontrollermanager.api.uistate.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult;

public interface IUIStateUpdateCallback extends IInterface {

    void onReported(UIStateUpdateResult result) throws RemoteException;

    /**
     * The constructor attaches this under DESCRIPTOR, so asInterface returns it directly in the
     * same process instead of wrapping it.
     */
    abstract class Stub extends Binder implements IUIStateUpdateCallback {
        private static final String DESCRIPTOR = "com.amazon.alexa.uicontrollermanager.api.uistate.callback.IUIStateUpdateCallback";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.amazon.alexa.uicontrollermanager.api.uistate.callback.IUIStateUpdateCallback interface,
         * generating a proxy if needed.
         */
        public static IUIStateUpdateCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IUIStateUpdateCallback))) {
                return ((IUIStateUpdateCallback) iin);
            }
            // A binder from another process is wrapped so onReported is marshalled to it.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onReported: {
                    data.enforceInterface(DESCRIPTOR);
                    // Starts as null, so a 0 flag passes null to onReported; a nonzero flag means
                    // UIStateUpdateResult.CREATOR reads the fields that writeToParcel wrote after
                    // the flag.
                    UIStateUpdateResult result = null;
                    if (0 != data.readInt()) {
                        result = UIStateUpdateResult.CREATOR.createFromParcel(data);
                    }
                    onReported(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy class connecting client with the remote service.
         */
        public static class Proxy implements IUIStateUpdateCallback {
            private IBinder mRemote;

            /**
             * Ctor for Proxy
             */
            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onReported(UIStateUpdateResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // The 1/0 flag must precede the result's fields, because onTransact reads the
                    // flag first to decide whether any fields follow.
                    if ((result != null)) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // One-way, so the sender does not wait for the client, and exceptions thrown
                    // in the client's onReported do not come back to the sender.
                    mRemote.transact(Stub.TRANSACTION_onReported, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * The only transaction code of this interface, and it must match between Proxy and
         * onTransact.
         */
        static final int TRANSACTION_onReported = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

}
