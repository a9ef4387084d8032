package amazon.speech.simclient.directive;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.InvocationStatus;
import amazon.speech.simclient.event.IEventCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

/**
 * Client for the directive server. BaseClient owns the binding, and this class packs success and
 * deferred events into Bundles for the server.
 */
public class DirectiveClient extends BaseClient<ISimClientDirectiveServer> {

    private static final String TAG = "SPCH-DirectiveClient";

    /** Directives key. @hide */
    private static final String DIRECTIVE_KEY = "directive";
    /** Deferral seconds. @hide */
    private static final String DEFERRAL_SECONDS_KEY = "deferralSeconds";
    /** Version key. @hide */
    private static final String VERSION_KEY = "version";
    /** Version number. @hide */
    private static final String VERSION = "0.0";

    /** Read by the nested callbacks, which makes this class initialize first. */
    public static final int DEFAULT_VALUE;

    private static final Intent BIND_INTENT;

    static {
        DEFAULT_VALUE = 0;
        BIND_INTENT = new Intent("amazon.speech.simclient.directive.BIND");
        // The handle is created and then discarded.
        new DirectiveClientHandle();
    }

    public DirectiveClient(final Context context) {
        super(ISimClientDirectiveServer.class, context, BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA", new AsyncServiceConnectionManager());
    }

    /**
     * Creates a ServiceConnection that turns the service binder into an
     * {@link ISimClientDirectiveServer}.
     * @return a new ServiceConnection.
     */
    @Override
    protected final BaseClientServiceConnection createServiceConnection() {
        // Each call returns a new ServiceConnection whose only job is turning the binder into a
        // server interface.
        return new BaseClientServiceConnection() {
            @Override
            protected final IInterface convertIBinderToService(IBinder service) {
                int marker = ISimClientDirectiveServer.Stub.DEFAULT_VALUE;
                ISimClientDirectiveServer server;
                // A null binder yields a null server rather than a Proxy around nothing.
                if (service == null) {
                    server = null;
                } else {
                    // In the same process the binder hands back the server object itself, so calls
                    // skip IPC. Any other binder is wrapped in a Proxy that marshals each call.
                    IInterface localInterface = service.queryLocalInterface(
                            "amazon.speech.simclient.directive.ISimClientDirectiveServer");
                    server = localInterface != null && localInterface instanceof ISimClientDirectiveServer
                            ? (ISimClientDirectiveServer) localInterface
                            : new ISimClientDirectiveServer.Stub.Proxy(service);
                }
                return server;
            }
        };
    }

    /**
     * Sends a deferred event for a given directive request.
     *
     * @param request the request containing directive
     * @param callback the callback to notify with event delivery status
     * @return
     * SUCCESS                  on successful submission of the event,
     * INVALID_INPUT            on null request,
     * REMOTE_EXCEPTION         when the server cannot be contacted.
     *
     * @see InvocationStatus
     */
    public final InvocationStatus sendDeferred(final DeferredRequest request,
                                               final IEventCallback callback) {
        if (request == null) {
            Log.e(TAG, "sendDeferred failed on invalid null DeferredRequest provided");
            return InvocationStatus.INVALID_INPUT;
        }

        Bundle data = new Bundle();
        data.putParcelable(DIRECTIVE_KEY, request.getDirective());
        data.putSerializable(DEFERRAL_SECONDS_KEY, request.getDeferralSeconds());
        // Every bundle carries VERSION under the version key, whatever the request type.
        data.putString(VERSION_KEY, VERSION);
        try {
            // Only RemoteException is turned into a status here. Any other exception from
            // getService or the call reaches the caller.
            getService().sendDeferred(data, callback);
        } catch (RemoteException e) {
            Log.wtf(TAG, "Unable to contact server to request for deferred event to be sent", e);
            return InvocationStatus.REMOTE_EXCEPTION;
        }

        // SUCCESS only means the bundle was handed over. The delivery outcome arrives later
        // through the callback.
        return InvocationStatus.SUCCESS;
    }

    /**
     * Send a success event for a given directive request.
     *
     * @param request the request containing directive
     * @param callback the callback to notify with event delivery status
     * @return
     * SUCCESS                  on successful submission of the event,
     * INVALID_INPUT            on null request,
     * REMOTE_EXCEPTION         when the server cannot be contacted.
     *
     * @see InvocationStatus
     */
    public final InvocationStatus sendSuccess(final SuccessRequest request,
                                              final IEventCallback callback) {
        if (request == null) {
            Log.e(TAG, "sendSuccessEvent failed on invalid null SuccessRequest provided");
            return InvocationStatus.INVALID_INPUT;
        }

        Bundle data = new Bundle();
        // Unlike sendDeferred, this bundle gets no deferral-seconds entry.
        data.putParcelable(DIRECTIVE_KEY, request.getDirective());
        data.putString(VERSION_KEY, VERSION);
        try {
            getService().sendSuccess(data, callback);
        } catch (RemoteException e) {
            Log.wtf(TAG, "Unable to contact server to request for success event to be sent", e);
            return InvocationStatus.REMOTE_EXCEPTION;
        }

        return InvocationStatus.SUCCESS;
    }

    /**
     * Send an error event for a given directive request.
     *
     * @param request the request containing directive, error type and message
     * @param callback the callback to notify with event delivery status
     * @return
     * SUCCESS                  on successful submission of the event,
     * INVALID_INPUT            on null request,
     * REMOTE_EXCEPTION         when the server cannot be contacted.
     *
     * @see InvocationStatus
     */
    public final InvocationStatus sendError(final ErrorRequest request,
                                            final IEventCallback callback) {
        if (request == null) {
            Log.e(TAG, "sendErrorEvent failed on invalid null EventResponseRequest provided");
            return InvocationStatus.INVALID_INPUT;
        }

        try {
            getService().sendError(request.toBundle(new Bundle()), callback);
        } catch (RemoteException e) {
            Log.wtf(TAG, "Unable to contact server to request for error event to be sent", e);
            return InvocationStatus.REMOTE_EXCEPTION;
        }

        return InvocationStatus.SUCCESS;
    }
}
