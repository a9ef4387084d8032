package com.amazon.timesequencebuilder.client;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.ServiceConnectionManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.amazon.timesequencebuilder.api.IEntryProcessedCallback;
import com.amazon.timesequencebuilder.api.ITimeSequenceBuilderServer;
import com.amazon.timesequencebuilder.api.TimeSequenceEntry;
import com.amazon.timesequencebuilder.client.utils.LogTag;

import java.lang.ref.WeakReference;

/**
 * Wrapper class for an actual TSB Service client.
 */
class InternalServiceClient
        extends BaseClient<ITimeSequenceBuilderServer> {
    // Log Tag
    private static final String TAG = LogTag.forClass(InternalServiceClient.class);
    // Intent used to bind to the TSB service
    static final Intent BIND_INTENT =
            new Intent("com.amazon.timesequencebuilder.BIND");

    /**
     * Held weakly so this client does not keep the Context alive; once it is collected,
     * ableToSubmit returns false and every call is dropped.
     */
    private final WeakReference<Context> mContextWeakReference;
    /**
     * One callback instance is created per client and passed with every submitted entry.
     */
    private final IEntryProcessedCallback mEntryProcessedCallback =
            new EntryProcessedBinderCallback();
    private final ServiceExistsWrapper mServiceExistsWrapper;


    /**
     * The permission string is chosen by Factory.create and passed to BaseClient together with the
     * shared bind intent.
     */
    public InternalServiceClient(
            @NonNull Context context,
            @NonNull ServiceConnectionManager serviceConnectionManager,
            @NonNull ServiceExistsWrapper serviceExistsWrapper,
            @NonNull String permissionRequired
    ) {
        super(ITimeSequenceBuilderServer.class, context, BIND_INTENT, permissionRequired, serviceConnectionManager);

        mContextWeakReference = new WeakReference<>(context);
        mServiceExistsWrapper = serviceExistsWrapper;
    }

    /**
     * Do a bunch of validation to ensure that we can call into the client
     *
     * @return True if we should continue with the operation, otherwise false
     */
    private boolean ableToSubmit() {
        // The Context is checked first because the service lookup below needs a live Context.
        final Context context = mContextWeakReference.get();
        if (context == null) {
            Log.w(TAG, "Context is null, cannot create association - is this application being shut down?");
            return false;
        }

        if (!mServiceExistsWrapper.isTSBServiceAvailable(context)) {
            Log.w(TAG, "TSB Service is not available on this device, cannot submit");
            return false;
        }

        return true;
    }

    /**
     * Creates an association.
     * @param sourceSpanIdentifier string identifier for the span to link from
     * @param destinationSpanIdentifier string identifier for the span to link to
     */
    public void createAssociation(final String sourceSpanIdentifier,
                                  final String destinationSpanIdentifier) {
        // When submission is not possible the call is only logged and dropped; nothing is queued
        // or retried.
        if (!ableToSubmit()) {
            return;
        }

        try {
            Log.i(TAG, "Creating association: " + sourceSpanIdentifier + " --> " +
                    destinationSpanIdentifier);

            // A RemoteException is logged and swallowed, so callers get no signal that the
            // association was not created.
            getService().createSegmentIdAssociation(sourceSpanIdentifier, destinationSpanIdentifier);
        } catch (final RemoteException e) {
            Log.e(TAG, "Could not submit entry due to RemoteException", e);
        }
    }

    // Converts the given service to the type expected by the base class
    @Override
    public BaseClientServiceConnection createServiceConnection() {
        // BaseClient receives the raw IBinder and needs it turned into the typed server interface
        // through the generated Stub.
        return new BaseClientServiceConnection() {
            @Override
            public ITimeSequenceBuilderServer convertIBinderToService(IBinder iBinder) {
                return ITimeSequenceBuilderServer.Stub.asInterface(iBinder);
            }
        };
    }

    public void submitEntry(final TimeSequenceEntry timeSequenceEntry) {
        if (!ableToSubmit()) {
            return;
        }

        // A null entry throws NullPointerException at toString, before any remote call is made.
        try {
            Log.i(TAG, "Submitting " + timeSequenceEntry.toString());
            // 1 is the API version
            getService().submitEntry(
                1,
                mEntryProcessedCallback,
                timeSequenceEntry
            );
        } catch (final RemoteException e) {
            Log.e(TAG, "Could not submit entry due to RemoteException", e);
        }
    }

    /**
     * Checks whether the TSB service is available on this device.
     */
    @VisibleForTesting
    public static class ServiceExistsWrapper {

        /**
         * A check to see if the TSB Service exists on this device.
         * @param context Context to validate against
         * @return True if the service exists, otherwise false
         * @see BaseClient#serviceExists
         */
        public boolean isTSBServiceAvailable(@NonNull final Context context) {
            // The lookup always uses BIND_INTENT and the EMIT_TSB_ENTRIES permission, whichever
            // permission the factory picked.
            return serviceExists(
                context,
                BIND_INTENT,
                "com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES"
            );
        }
    }

    /**
     * Receives the service's verdict on each submitted entry; a result other than 0 is logged as
     * a rejection.
     */
    private static class EntryProcessedBinderCallback extends IEntryProcessedCallback.Stub {
        @Override
        public void onEventProcessed(final int resultCode, final int versionUsed,
                                     final TimeSequenceEntry timeSequenceEntry) {
            if (resultCode != 0) {
                Log.w(TAG, "Entry rejected with result " + resultCode + " (server version " + versionUsed + "): "
                        + timeSequenceEntry);
            }
        }
    }

    /**
     * Factory for InternalServiceClient
     */
    @VisibleForTesting
    public static class Factory {
        /**
         * Prefers EMIT_TSB_ENTRIES and falls back to SEND_DATA_TO_ALEXA; if neither is granted, a
         * SecurityException is thrown and no client is built. checkCallingOrSelfPermission also
         * accepts a permission held by an IPC caller.
         */
        public InternalServiceClient create(@NonNull Context context, @NonNull ServiceExistsWrapper serviceExistsWrapper) {
            String permissionRequired = "com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES";

            if (context.checkCallingOrSelfPermission("com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES")
                    != PackageManager.PERMISSION_GRANTED) {
                // fall back on the send data permission
                permissionRequired = "amazon.speech.permission.SEND_DATA_TO_ALEXA";
                if (context.checkCallingOrSelfPermission("amazon.speech.permission.SEND_DATA_TO_ALEXA")
                        != PackageManager.PERMISSION_GRANTED) {
                    // caller does not have permission to send data to alexa, deny the request
                    throw new SecurityException("Communication with TSB requires either com.amazon.timesequencebuilder.EMIT_TSB_ENTRIES or amazon.speech.permission.SEND_DATA_TO_ALEXA");
                }
            }
            return new InternalServiceClient(context,
                                             new AsyncServiceConnectionManager(),
                                             serviceExistsWrapper,
                                             permissionRequired
            );
        }

        /**
         * Convenience overload that uses the default service-availability check.
         */
        public InternalServiceClient create(@NonNull Context context) {
            return create(context, new ServiceExistsWrapper());
        }
    }
}
