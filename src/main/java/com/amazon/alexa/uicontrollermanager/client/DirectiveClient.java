package com.amazon.alexa.uicontrollermanager.client;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.alexa.uicontrollermanager.api.directive.IDirectiveServer;
import com.amazon.alexa.uicontrollermanager.api.directive.model.ErrorType;
import com.amazon.alexa.router.common.AsyncClient;
import com.amazon.alexa.router.common.BinderConverter;
import com.amazon.alexa.router.common.ServiceResolver;
import com.amazon.timesequencebuilder.client.utils.LogTag;

import java.util.Map;

import lombok.NonNull;

/**
 * Client to use UIControllerManager service, to allow directiveClient send directive and receive status from Alexa
 */
public class DirectiveClient {

    private static final String RECEIVE_ACTION = "com.amazon.uicontrollermanager.DirectiveReceiver";

    private static final Intent BIND_INTENT = new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_DIRECTIVE_SERVER");

    private static final String PERMISSION = "com.amazon.uicontrollermanager.permission.DataTransfer";

    private static final String TAG = LogTag.forClass(DirectiveClient.class);

    /**
     *  Optional key in the userEventPayload to notify Alexa when UPL finishes execution of the directive
     **/
    public static final String UPL_TIMESTAMP_KEY = "directiveExecutionCompletedTimestamp";

    /**
     * Held in a static, so there is one receiver per process, shared by every DirectiveClient
     * instance. A second instance cannot register its own receiver while this is set.
     */
    private static UIControllerDirectiveReceiver sDirectiveReceiver;

    private final AsyncClient<IDirectiveServer> directiveServerAsyncClient;

    private final Context context;

    /**
     * DirectiveClient constructor
     *
     * @param context the caller app can get its own context or getAppContext()
     */
    public DirectiveClient(Context context) {
        // The service client is built on the application context, so binding is not tied to the
        // caller's Activity.
        this(context, getServiceClient(context));
    }

    /* visible for testing */
    public DirectiveClient(Context context, AsyncClient<IDirectiveServer> directiveServerAsyncClient) {
        this.context = context;
        this.directiveServerAsyncClient = directiveServerAsyncClient;
        // Binding starts as soon as the client is built. The server may still be absent on the
        // first call; bindServiceIfNotConnected retries then.
        this.directiveServerAsyncClient.bind();
    }

    /**
     * Query if Alexa is installed and the UIControllerManager service is enabled
     *
     * @param context the caller app can get its own context or getAppContext()
     */
    public static boolean isServiceAvailable(Context context) {
        // Only resolves the bind intent; it does not bind or check that the service answers.
        return ServiceResolver.resolve(context, BIND_INTENT) != null;
    }

    private static AsyncClient<IDirectiveServer> getServiceClient(Context context) {
        return new AsyncClient<IDirectiveServer>(IDirectiveServer.class,
                context.getApplicationContext(),
                BIND_INTENT,
                new BinderConverter<IDirectiveServer>() {
                    @Override
                    public IDirectiveServer convertBinderToService(final IBinder binder) {
                        // Standard AIDL: this gives the local object when the server is in this
                        // process, otherwise a proxy over the binder.
                        return IDirectiveServer.Stub.asInterface(binder);
                    }
                });
    }

    private void bindServiceIfNotConnected() {
        boolean isConnected;
        // Reads both fields under the client's lock so they come from one consistent state. bind()
        // is called outside the lock.
        synchronized (directiveServerAsyncClient) {
            isConnected = !directiveServerAsyncClient.isBinding() && directiveServerAsyncClient.getBinder() != null;
        }
        // Binding still in progress counts as not connected, so bind() is requested again here
        // too.
        if (!isConnected) {
            Log.w(TAG, "DirectiveServer is not connected, bindService again");
            directiveServerAsyncClient.bind();
        }
    }

    /**
     * Create a Broadcast Receiver for receiving directives from UIControllerManager service
     *
     * @param directiveReceiver the DirectiveReceiver implementation for processing directives received
     *                          Use {@link #removeDirectiveReceiver()} to remove the receiver need to be unregistered
     */
    public synchronized void setDirectiveReceiver(DirectiveReceiver directiveReceiver) {
        synchronized (DirectiveClient.class) {
            // Callers must call removeDirectiveReceiver before setting a new receiver.
            if (sDirectiveReceiver != null) {
                throw new UnsupportedOperationException("Only a single directive receiver is supported");
            }

            sDirectiveReceiver = new UIControllerDirectiveReceiver(directiveReceiver, this);

            IntentFilter filter = new IntentFilter(RECEIVE_ACTION);

            // Only senders holding PERMISSION can deliver this broadcast. The null handler means
            // onReceive runs on the main thread.
            context.registerReceiver(sDirectiveReceiver, filter, PERMISSION, null);
        }
    }

    /**
     * Remove the Broadcast Receiver registered for the directiveReceiver with setDirectiveReceiver
     */
    public synchronized void removeDirectiveReceiver() {
        synchronized (DirectiveClient.class) {
            // Repeated calls, or a call before setDirectiveReceiver, are no-ops.
            if (sDirectiveReceiver == null) {
                return;
            }
            context.unregisterReceiver(sDirectiveReceiver);
            // Clearing the field lets setDirectiveReceiver succeed again.
            sDirectiveReceiver = null;
        }
    }

    /**
     * Report to Alexa the completion of a directiveClient, with userEventPayload to return results from the directiveClient
     * execution, such as a timestamp for when the operation completed.
     *
     * @param directiveId the directive id to be acknowledged
     * @param data the data to be sent to the service. Send null if no data
     */
    @Deprecated
    public void acknowledgeDirective(@NonNull String directiveId, Map<String, String> data) {
        // Lombok's @NonNull throws NullPointerException for a null directiveId before any binding.
        // A RemoteException is only logged, so the caller gets no signal of failure.
        try {
            bindServiceIfNotConnected();
            // If the server is not bound yet, the acknowledgement is dropped, not queued. A later
            // call may find it connected.
            IDirectiveServer directiveServer = directiveServerAsyncClient.getService();
            if (directiveServer == null) {
                Log.e(TAG, "Directive server is null, cannot perform acknowledgeDirective");
                return;
            }
            Log.i(TAG, "Calling DirectiveServer#acknowledgeDirective for directiveId " + directiveId);

            // data may be null when there is nothing to report.
            directiveServer.acknowledgeDirective(directiveId, data);
        } catch (RemoteException e) {
            Log.e(TAG, "Error calling acknowledgeDirective", e);
        }
    }

    /**
     * Report to Alexa the cancellation of a directiveClient on errors.
     *
     * @param directiveId the directive id to be cancelled
     */
    public void cancelDirectiveSequence(@NonNull String directiveId) {
        try {
            bindServiceIfNotConnected();
            IDirectiveServer directiveServer = directiveServerAsyncClient.getService();
            if (directiveServer == null) {
                Log.e(TAG, "Directive server is null, cannot perform cancelDirectiveSequence");
                return;
            }
            Log.i(TAG, "Calling DirectiveServer#cancelDirectiveSequence for directiveId " + directiveId);

            directiveServer.cancelDirectiveSequence(directiveId);
        } catch (RemoteException e) {
            Log.e(TAG, "Error calling cancelDirectiveSequence", e);
        }
    }

    /**
     * Report to Alexa of an error in a directiveClient, with userEventPayload to return results from the directiveClient
     * execution, such as an error code and message for the error.
     *
     * @param errorType the type of error to be sent to the service
     * @param errorMsg  the error string
     */
    public void reportError(@NonNull ErrorType errorType, @NonNull String errorMsg) {
        try {
            bindServiceIfNotConnected();
            IDirectiveServer directiveServer = directiveServerAsyncClient.getService();
            if (directiveServer == null) {
                Log.e(TAG, "Directive server is null, cannot perform reportError");
                return;
            }
            // errorMsg is sent but not logged. Only the error type appears in the log.
            Log.i(TAG, "Calling DirectiveServer#reportError errorType = " + errorType.toString());

            directiveServer.reportError(errorType, errorMsg);
        } catch (RemoteException e) {
            Log.e(TAG, "Error calling reportError", e);
        }
    }
}
