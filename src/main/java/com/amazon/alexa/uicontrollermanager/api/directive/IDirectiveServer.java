/*
 * Carries directive-handling reports across processes over Binder: acknowledging a directive with
 * result params, cancelling a directive sequence by correlation token, or reporting an error. A
 * caller turns an IBinder into an IDirectiveServer with Stub.asInterface, which returns either the
 * local Stub implementation or a Proxy. Each Proxy call writes the interface token and then its
 * arguments into a Parcel, and sends it one-way under a fixed transaction code. On the receiving
 * side, Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * abstract method the service implements.
 */
package com.amazon.alexa.uicontrollermanager.api.directive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote directive server interface to be used to report directive processing metadata.
 */
public interface IDirectiveServer extends IInterface {

    /**
     * Notify that the directive was processed/handled and if any directive has to be taken next.
     * @param messageId current directive message id.
     * @param params result params of the directive.
     */
    void acknowledgeDirective(String messageId, Map params) throws RemoteException;

    /**
     * Notifies that directive sequence is to be cancelled.
     * @param correlationToken to correlate same set of directives.
     */
    void cancelDirectiveSequence(String correlationToken) throws RemoteException;

    /**
     * Reports an error.
     * @param errorType type of the error.
     * @param message meaningful error message.
     */
    void reportError(ErrorType errorType, String message) throws RemoteException;

    /**
     * A service subclasses this, implements the three methods and hands the instance out as its
     * IBinder; attaching it under DESCRIPTOR in the constructor is what lets in-process lookups
     * find it directly.
     */
    abstract class Stub extends Binder
            implements IDirectiveServer {
        /**
         * Interface token that every Proxy call writes first and every onTransact case checks with
         * enforceInterface; both processes must use the identical string, or each call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.amazon.alexa.uicontrollermanager.api.directive.IDirectiveServer";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.amazon.alexa.uicontrollermanager.api.directive.IDirectiveServer interface,
         * generating a proxy if needed.
         */
        public static IDirectiveServer asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check the result
            // before use.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the attached Stub only when the binder lives in this
            // process; calls then go straight to the implementation with no parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDirectiveServer))) {
                return ((IDirectiveServer) iin);
            }
            // Otherwise the binder belongs to another process, and every call is marshalled
            // through a Proxy.
            return new IDirectiveServer.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query; answering with
                // DESCRIPTOR lets a peer confirm which interface this binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Each case must read fields in exactly the order Proxy wrote them after the
                // token: here the message id string, then the map. No reply is written because
                // every Proxy call is one-way.
                case TRANSACTION_acknowledgeDirective: {
                    data.enforceInterface(DESCRIPTOR);
                    String messageId = data.readString();
                    // The stub's own class loader resolves any Parcelable values inside the map,
                    // and the map always arrives as a HashMap, whatever Map type the caller passed
                    // to writeMap.
                    HashMap params = data.readHashMap(this.getClass().getClassLoader());
                    acknowledgeDirective(messageId, params);
                    return true;
                }
                case TRANSACTION_cancelDirectiveSequence: {
                    data.enforceInterface(DESCRIPTOR);
                    String correlationToken = data.readString();
                    cancelDirectiveSequence(correlationToken);
                    return true;
                }
                case TRANSACTION_reportError: {
                    data.enforceInterface(DESCRIPTOR);
                    ErrorType errorType;
                    // A leading int flags presence, and 0 means the caller passed null. Example:
                    // INVALID_DIRECTIVE is sent as 1 and then its ordinal 2, so this reads 1, then
                    // CREATOR reads 2 and returns INVALID_DIRECTIVE.
                    if ((0 != data.readInt())) {
                        errorType = ErrorType.CREATOR.createFromParcel(data);
                    } else {
                        errorType = null;
                    }
                    String message = data.readString();
                    reportError(errorType, message);
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Proxy class connecting client with the remote service.
         */
        public static class Proxy implements IDirectiveServer {
            /**
             * Remote binder that every call is sent to; asBinder also returns it, so passing the
             * proxy on passes the same remote object.
             */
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
            public void acknowledgeDirective(String messageId, Map params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(messageId);
                    _data.writeMap(params);
                    // FLAG_ONEWAY makes transact return without waiting for the service, so no
                    // reply parcel is needed and failures inside the remote acknowledgeDirective
                    // never reach this caller.
                    mRemote.transact(Stub.TRANSACTION_acknowledgeDirective, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the pooled Parcel even when transact throws.
                    _data.recycle();
                }

            }

            @Override
            public void cancelDirectiveSequence(String correlationToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(correlationToken);
                    mRemote.transact(Stub.TRANSACTION_cancelDirectiveSequence, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void reportError(ErrorType errorType, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // Mirrors the presence flag read in onTransact; a null errorType sends only a
                    // 0, with no ordinal.
                    if ((errorType != null)) {
                        _data.writeInt(1);
                        errorType.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_reportError, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }

            }

        }

        /**
         * These codes are shared by Proxy and onTransact; changing an offset on one side only
         * would dispatch calls to the wrong method.
         */
        static final int TRANSACTION_acknowledgeDirective = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_cancelDirectiveSequence = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_reportError = (IBinder.FIRST_CALL_TRANSACTION + 2);

    }
}
