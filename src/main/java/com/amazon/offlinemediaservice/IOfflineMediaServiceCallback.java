/*
 * Defines a Binder callback contract that reports download, deletion and playback events, each
 * keyed by a string id; failure events can also carry a MediaErrorResponse. The sending side wraps
 * a remote IBinder in Stub.Proxy, which packs the arguments into a Parcel and sends them one-way
 * under a fixed transaction code. The receiving side extends Stub, whose onTransact reads the same
 * codes back and dispatches them to the abstract methods. Each Proxy method must write its
 * arguments in the order onTransact reads them. A single process-wide default implementation, held
 * in Proxy.sDefaultImpl, receives a call when transact reports failure.
 */
package com.amazon.offlinemediaservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOfflineMediaServiceCallback extends IInterface
{

    /**
     * Receiving-side base class: subclasses implement the seven callbacks and hand the Stub itself
     * to other processes as its IBinder.
     */
    abstract class Stub extends Binder
        implements IOfflineMediaServiceCallback
    {

        public Stub()
        {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object directly to callers in the same process, so their calls skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder is local and implements this interface,
         * it returns the object itself. Otherwise it returns a new Proxy, and a fresh one is built
         * on every such call.
         */
        public static IOfflineMediaServiceCallback asInterface(IBinder ibinder)
        {
            if (ibinder == null)
            {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface(DESCRIPTOR);
            if (iinterface != null && (iinterface instanceof IOfflineMediaServiceCallback))
            {
                return (IOfflineMediaServiceCallback)iinterface;
            } else
            {
                return new Stub.Proxy(ibinder);
            }
        }

        public static IOfflineMediaServiceCallback getDefaultImpl()
        {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Once a non-null implementation is stored, any later call throws IllegalStateException.
         * Passing null stores nothing and returns false, so it does not use up the single
         * assignment.
         */
        public static boolean setDefaultImpl(IOfflineMediaServiceCallback impl)
        {
            if (Stub.Proxy.sDefaultImpl != null)
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null)
            {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else
            {
                return false;
            }
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Codes 1 to 7 match the TRANSACTION_ constants below, and each case reads its arguments
         * in the order Proxy wrote them. Nothing is written to reply for these codes, which suits
         * the one-way sends. Unknown codes are passed on to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {

            switch (code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            // INTERFACE_TRANSACTION is the platform's descriptor query, and answering it with
            // DESCRIPTOR tells a remote side which interface this binder implements.
            case INTERFACE_TRANSACTION: 
                reply.writeString(DESCRIPTOR);
                return true;

            case 1:
                // enforceInterface rejects a parcel whose leading token is not DESCRIPTOR before
                // any argument is read.
                data.enforceInterface(DESCRIPTOR);
                onDownloadProgress(data.readString(), data.readFloat());
                return true;

            case 2:
                data.enforceInterface(DESCRIPTOR);
                onDownloadComplete(data.readString());
                return true;

            case 3:
                data.enforceInterface(DESCRIPTOR);
                // The int flag written by Proxy says whether an error object follows: 0 gives
                // null, and any other value makes CREATOR read one size-prefixed
                // MediaErrorResponse block.
                onDownloadFailed(data.readString(), data.readInt() == 0 ? null : MediaErrorResponse.CREATOR.createFromParcel(data));
                return true;

            case 4:
                data.enforceInterface(DESCRIPTOR);
                onDownloadDeleteComplete(data.readString());
                return true;

            case 5:
                data.enforceInterface(DESCRIPTOR);
                onDownloadDeleteFailed(data.readString(), data.readInt() == 0 ? null : MediaErrorResponse.CREATOR.createFromParcel(data));
                return true;

            case 6:
                data.enforceInterface(DESCRIPTOR);
                onPlaybackStarted(data.readString());
                return true;

            case 7:
                data.enforceInterface(DESCRIPTOR);
                onPlaybackFailed(data.readString(), data.readInt() == 0 ? null : MediaErrorResponse.CREATOR.createFromParcel(data));
                return true;
            }
        }

        /**
         * Interface token written first in every call parcel and checked on receipt, so both
         * processes must use the same string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.amazon.offlinemediaservice.IOfflineMediaServiceCallback";
        /**
         * These values are part of the wire format shared with the other process, so renumbering
         * one on only one side would route calls to the wrong method.
         */
        static final int TRANSACTION_onDownloadComplete = 2;
        static final int TRANSACTION_onDownloadDeleteComplete = 4;
        static final int TRANSACTION_onDownloadDeleteFailed = 5;
        static final int TRANSACTION_onDownloadFailed = 3;
        static final int TRANSACTION_onDownloadProgress = 1;
        static final int TRANSACTION_onPlaybackFailed = 7;
        static final int TRANSACTION_onPlaybackStarted = 6;


        /**
         * Sending-side implementation that forwards each callback to a remote binder and keeps no
         * per-instance state besides that binder.
         */
        public static class Proxy
            implements IOfflineMediaServiceCallback
        {

            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Returns the same text as DESCRIPTOR, written out as a literal.
             */
            public String getInterfaceDescriptor()
            {
                return "com.amazon.offlinemediaservice.IOfflineMediaServiceCallback";
            }

            public void onDownloadComplete(String id)
                throws RemoteException
            {
                // Parcel.obtain takes a parcel from the platform pool, and the finally block
                // recycles it on every exit path, including the early return and a RemoteException
                // from transact.
                Parcel parcel = Parcel.obtain();
                try
                {
                    // The interface token must come before the arguments, because onTransact
                    // checks it before reading anything else.
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    // One-way call; fall back to the default implementation if the transaction fails
                    if (mRemote.transact(2, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    getDefaultImpl().onDownloadComplete(id);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            public void onDownloadDeleteComplete(String id)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    // With FLAG_ONEWAY no reply parcel is passed, so transact returns without
                    // waiting for the receiver to run the callback.
                    if (mRemote.transact(4, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    getDefaultImpl().onDownloadDeleteComplete(id);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            public void onDownloadDeleteFailed(String id, MediaErrorResponse mediaerrorresponse)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    // The 1 or 0 flag lets a null error object cross the process boundary, and
                    // onTransact reads it before deciding whether to build a MediaErrorResponse.
                    if (mediaerrorresponse != null)
                    {
                        parcel.writeInt(1);
                        // writeToParcel puts its own size prefix before the fields, so the
                        // receiver can jump to the end of the block even if it reads fewer fields.
                        mediaerrorresponse.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    if (mRemote.transact(5, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    getDefaultImpl().onDownloadDeleteFailed(id, mediaerrorresponse);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            public void onDownloadFailed(String id, MediaErrorResponse mediaerrorresponse)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    if (mediaerrorresponse != null)
                    {
                        parcel.writeInt(1);
                        mediaerrorresponse.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Code 3 must match the onDownloadFailed case in onTransact, which reads the
                    // id, then the flag, then the optional error block.
                    if (mRemote.transact(3, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    getDefaultImpl().onDownloadFailed(id, mediaerrorresponse);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            public void onDownloadProgress(String id, float progress)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    // The float goes after the id because onTransact calls readString then
                    // readFloat; swapping the order on one side only would misread both values.
                    parcel.writeFloat(progress);
                    if (mRemote.transact(1, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    // The fallback runs in the calling thread, so the default implementation is
                    // invoked directly rather than one-way.
                    getDefaultImpl().onDownloadProgress(id, progress);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            public void onPlaybackFailed(String id, MediaErrorResponse mediaerrorresponse)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    if (mediaerrorresponse != null)
                    {
                        parcel.writeInt(1);
                        mediaerrorresponse.writeToParcel(parcel, 0);
                    } else
                    {
                        parcel.writeInt(0);
                    }
                    // Code 7 routes to onPlaybackFailed on the receiving side, with the same
                    // flag-then-block layout as the other failure callbacks.
                    if (mRemote.transact(7, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    getDefaultImpl().onPlaybackFailed(id, mediaerrorresponse);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            public void onPlaybackStarted(String id)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(id);
                    // Code 6 routes to onPlaybackStarted, and only the id is sent.
                    if (mRemote.transact(6, parcel, null, IBinder.FLAG_ONEWAY) || getDefaultImpl() == null)
                    {
                        return;
                    }
                    getDefaultImpl().onPlaybackStarted(id);
                }
                finally
                {
                    parcel.recycle();
                }
            }

            /**
             * Binder of the receiving process, and asBinder returns it so this proxy can itself be
             * passed on to another process.
             */
            private IBinder mRemote;
            /**
             * Process-wide fallback shared by all Proxy instances, read through
             * Stub.getDefaultImpl and normally set through setDefaultImpl.
             */
            public static IOfflineMediaServiceCallback sDefaultImpl;


            public Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }

    }

    /**
     * Implements every callback as an empty method and returns null from asBinder, so it has no
     * binder of its own; being non-null, it is accepted by setDefaultImpl.
     */
    class Default
        implements IOfflineMediaServiceCallback
    {

        public IBinder asBinder()
        {
            return null;
        }

        public void onDownloadComplete(String id)
            throws RemoteException
        {
        }

        public void onDownloadDeleteComplete(String id)
            throws RemoteException
        {
        }

        public void onDownloadDeleteFailed(String id, MediaErrorResponse mediaerrorresponse)
            throws RemoteException
        {
        }

        public void onDownloadFailed(String id, MediaErrorResponse mediaerrorresponse)
            throws RemoteException
        {
        }

        public void onDownloadProgress(String id, float progress)
            throws RemoteException
        {
        }

        public void onPlaybackFailed(String id, MediaErrorResponse mediaerrorresponse)
            throws RemoteException
        {
        }

        public void onPlaybackStarted(String id)
            throws RemoteException
        {
        }
    }


    /**
     * The progress value is sent as a raw float, and nothing in this interface checks its range.
     */
    public abstract void onDownloadProgress(String id, float progress)
        throws RemoteException;

    public abstract void onDownloadComplete(String id)
        throws RemoteException;

    public abstract void onDownloadFailed(String id, MediaErrorResponse mediaerrorresponse)
        throws RemoteException;

    public abstract void onDownloadDeleteComplete(String id)
        throws RemoteException;

    public abstract void onDownloadDeleteFailed(String id, MediaErrorResponse mediaerrorresponse)
        throws RemoteException;

    public abstract void onPlaybackStarted(String id)
        throws RemoteException;

    public abstract void onPlaybackFailed(String id, MediaErrorResponse mediaerrorresponse)
        throws RemoteException;
}
