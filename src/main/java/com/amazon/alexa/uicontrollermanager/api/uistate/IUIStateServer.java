/*
 * Lets a client report its current list of UI elements, or that its app was dismissed, to a
 * service over Binder, passing a callback through which the service can send the outcome back.
 * Stub.asInterface turns an IBinder into either the local Stub or a Proxy. The Proxy writes the
 * interface token, the elements as a typed list and the callback as a binder, then sends them
 * one-way. Stub.onTransact reads them back in that order and calls the method the service
 * implements. Because the callback travels as a live binder, the service can call onReported on it
 * after the report call has returned.
 */
package com.amazon.alexa.uicontrollermanager.api.uistate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.alexa.uicontrollermanager.api.uistate.callback.IUIStateUpdateCallback;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements;

import java.util.List;

public interface IUIStateServer  extends IInterface {

    void reportUIStateUpdate(List<UiElements> elements,
                             IUIStateUpdateCallback callback) throws RemoteException;

    void reportAppDismissed(IUIStateUpdateCallback callback) throws RemoteException;

    /**
     * A service subclasses this; the constructor registers the object under DESCRIPTOR, so
     * asInterface in the same process returns it directly.
     */
    abstract class Stub extends Binder
            implements IUIStateServer {
        private static final String DESCRIPTOR = "com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer interface,
         * generating a proxy if needed.
         */
        public static IUIStateServer asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // For a binder in this process the implementation is returned as is, so the list and
            // the callback are passed by reference without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IUIStateServer))) {
                return ((IUIStateServer) iin);
            }
            return new IUIStateServer.Stub.Proxy(obj);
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
                case TRANSACTION_reportUIStateUpdate: {
                    data.enforceInterface(DESCRIPTOR);
                    // Pairs with writeTypedList in Proxy; UiElements.CREATOR rebuilds each element
                    // into a newly created list.
                    List<UiElements> elementsList = data.createTypedArrayList(UiElements.CREATOR);
                    // A null callback is written by Proxy as a null binder, and asInterface turns
                    // that back into null here. A callback from another process arrives wrapped in
                    // its Proxy.
                    IUIStateUpdateCallback callback = IUIStateUpdateCallback.Stub.asInterface(data.readStrongBinder());
                    reportUIStateUpdate(elementsList, callback);
                    return true;
                }
                case TRANSACTION_reportAppDismissed: {
                    data.enforceInterface(DESCRIPTOR);
                    IUIStateUpdateCallback callback = IUIStateUpdateCallback.Stub.asInterface(data.readStrongBinder());
                    reportAppDismissed(callback);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy class connecting client with the remote service.
         */
        public static class Proxy implements IUIStateServer {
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
            public void reportUIStateUpdate(List<UiElements> elementsList,
                                       IUIStateUpdateCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeTypedList(elementsList);
                    // Sends the callback's binder rather than its state, so calls the service
                    // makes on it reach the caller's Stub.
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // The one-way call returns at once; the service delivers its outcome only
                    // through the callback.
                    mRemote.transact(Stub.TRANSACTION_reportUIStateUpdate, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void reportAppDismissed(IUIStateUpdateCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_reportAppDismissed, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }
        }

        /**
         * Proxy and onTransact must agree on these codes, or calls are dispatched to the wrong
         * method.
         */
        static final int TRANSACTION_reportUIStateUpdate = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_reportAppDismissed = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
