/*
 * Defines the binder contract for a metric server that takes latency points, device processing
 * segments and custom metadata, each as a nullable Bundle. Stub.asInterface returns the server
 * object to callers in the same process and a Proxy to others. The Proxy sends each call one-way,
 * so it returns before the server acts and receives neither a result nor an exception.
 * Stub.onTransact reads the presence flag and the Bundle back and calls the matching method.
 */
package amazon.speech.simclient.metrics.upl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The UPL metric event server: records a directive's user-perceived-latency points and metadata, each sent as a Bundle.
 */
public interface IUplMetricEventServer extends IInterface {
    /**
     * Must match on both sides: every request carries it and enforceInterface rejects any other
     * token.
     */
    String DESCRIPTOR = "amazon.speech.simclient.metrics.upl.IUplMetricEventServer";

    void recordUserPerceivedLatency(Bundle processingPoint) throws RemoteException;
    void attachMetadataCustomProcessingPoint(Bundle metadata) throws RemoteException;
    void recordDeviceProcessingSegment(Bundle processingPoint) throws RemoteException;

    /** Local-side binder: the service or callback extends this. */
    abstract class Stub extends Binder implements IUplMetricEventServer {
        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION; the sender and onTransact
         * must agree on each value.
         */
        static final int TRANSACTION_recordUserPerceivedLatency = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_attachMetadataCustomProcessingPoint = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_recordDeviceProcessingSegment = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Attaching under DESCRIPTOR is what lets asInterface find this object locally.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out; a local implementation is returned directly, and a remote binder
         * gets a new Proxy.
         */
        public static IUplMetricEventServer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IUplMetricEventServer) {
                return (IUplMetricEventServer) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_recordUserPerceivedLatency: {
                    data.enforceInterface(DESCRIPTOR);
                    // Flag 0 yields a null Bundle for the implementation; any other value means a
                    // Bundle follows.
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordUserPerceivedLatency(arg0);
                    // Nothing goes into the reply, because the sender uses FLAG_ONEWAY and does
                    // not read one.
                    return true;
                }
                case TRANSACTION_attachMetadataCustomProcessingPoint: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    attachMetadataCustomProcessingPoint(arg0);
                    return true;
                }
                case TRANSACTION_recordDeviceProcessingSegment: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle arg0 = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    recordDeviceProcessingSegment(arg0);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling, which returns false when it
                    // does not recognise them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Remote-side binder: marshals each call to the service. */
        static class Proxy implements IUplMetricEventServer {
            /**
             * Binder of the remote server; asBinder exposes it unchanged.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void recordUserPerceivedLatency(Bundle processingPoint) throws RemoteException {
                // No reply parcel is taken, since the transaction is one-way.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (processingPoint != null) {
                        _data.writeInt(1);
                        processingPoint.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Returns as soon as the request is queued; the server's outcome is never
                    // reported back.
                    mRemote.transact(Stub.TRANSACTION_recordUserPerceivedLatency, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Always recycled, even when transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void attachMetadataCustomProcessingPoint(Bundle metadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (metadata != null) {
                        _data.writeInt(1);
                        metadata.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_attachMetadataCustomProcessingPoint, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void recordDeviceProcessingSegment(Bundle processingPoint) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (processingPoint != null) {
                        _data.writeInt(1);
                        processingPoint.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_recordDeviceProcessingSegment, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
