package com.amazon.alexa.uicontrollermanager.client;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.alexa.uicontrollermanager.api.uistate.IUIStateServer;
import com.amazon.alexa.uicontrollermanager.api.uistate.callback.IUIStateUpdateCallback;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.UIStateUpdateResult;
import com.amazon.alexa.uicontrollermanager.api.uistate.model.uielements.UiElements;
import com.amazon.alexa.uicontrollermanager.client.callback.UIStateUpdateCallback;
import com.amazon.alexa.router.common.AsyncClient;
import com.amazon.alexa.router.common.BinderConverter;
import com.amazon.alexa.router.common.ServiceResolver;
import com.amazon.timesequencebuilder.client.utils.LogTag;

import java.util.List;

import lombok.NonNull;

/**
 * Client to update state of UI elements to Alexa Voice Service
 */
public class UIStateClient {
    private static final Intent BIND_INTENT = new Intent("com.amazon.alexa.uicontrollermanager.action.BIND_UISTATE_SERVER");

    private static final String TAG = LogTag.forClass(UIStateClient.class);

    private final AsyncClient<IUIStateServer> uiStateServerAsyncClient;
    private final Handler handler;

    /**
     * UIStateClient constructor
     *
     * @param context the caller app can get its own context or getAppContext()
     */
    public UIStateClient(Context context) {
        // By default results are delivered on the main thread.
        this(context, new Handler(Looper.getMainLooper()));
    }

    public UIStateClient(Context context, Handler handler) {
        this(getServiceClient(context), handler);
    }

    /* visible for testing */
    public UIStateClient(AsyncClient<IUIStateServer> uiStateServerAsyncClient, Handler handler) {
        this.uiStateServerAsyncClient = uiStateServerAsyncClient;
        // Binding starts at construction. A server not yet connected is retried on each report
        // call.
        this.uiStateServerAsyncClient.bind();
        this.handler = handler;
    }

    /**
     * Query if Alexa is installed and the UIControllerManager service is enabled
     *
     * @param context the caller app can get its own context or getAppContext()
     */
    public static boolean isServiceAvailable(Context context) {
        return ServiceResolver.resolve(context, BIND_INTENT) != null;
    }

    private static AsyncClient<IUIStateServer> getServiceClient(Context context) {
        return new AsyncClient<IUIStateServer>(IUIStateServer.class,
                context.getApplicationContext(),
                BIND_INTENT,
                new BinderConverter<IUIStateServer>() {
                    @Override
                    public IUIStateServer convertBinderToService(final IBinder binder) {
                        return IUIStateServer.Stub.asInterface(binder);
                    }
                });
    }

    private void bindServiceIfNotConnected() {
        boolean isConnected;
        synchronized (uiStateServerAsyncClient) {
            // Both fields are read under the client's lock so they reflect one state. Binding in
            // progress counts as not connected.
            isConnected = !uiStateServerAsyncClient.isBinding() && uiStateServerAsyncClient.getBinder() != null;
        }
        if (!isConnected) {
            Log.w(TAG, "DirectiveServer is not connected, bindService again");
            uiStateServerAsyncClient.bind();
        }
    }

    /**
     * Send this API to report no more active UI screens for the calling app.
     *
     * @param callback the callback to trigger result to the caller
     */
    public void reportAppDismissed(@NonNull UIStateUpdateCallback callback) {
        // Lombok's @NonNull throws NullPointerException for a null callback. Any connection
        // failure is reported as SERVICE_CONNECTION_ERROR, never thrown.
        try {
            bindServiceIfNotConnected();
            IUIStateServer uiStateServer = uiStateServerAsyncClient.getService();
            // If the server is not bound yet, the report is not queued. The caller is told through
            // the callback.
            if (uiStateServer == null) {
                Log.e(TAG, "UIState server is null, cannot perform reportAppDismissed");
                handleFailure(callback);
                return;
            }

            uiStateServer.reportAppDismissed(createCallback(callback));
        } catch (RemoteException e) {
            Log.e(TAG, "Error calling reportAppDismissed", e);
            handleFailure(callback);
        }
    }

    /**
     * Send this API to report uiElementList for backfilling UI elements in edit mode
     *
     * @param uiElements the snapshot of UiElementList for backfilling in UI edit screen
     * @param callback the callback to trigger result to the caller
     */
    public void reportUIStateUpdate(@NonNull List<UiElements> uiElements, @NonNull UIStateUpdateCallback callback) {
        try {
            bindServiceIfNotConnected();
            IUIStateServer uiStateServer = uiStateServerAsyncClient.getService();
            if (uiStateServer == null) {
                Log.e(TAG, "UIState server is null, cannot perform reportUIStateUpdate");
                handleFailure(callback);
                return;
            }

            // The list is sent across the binder, so later changes by the caller do not affect
            // this report.
            uiStateServer.reportUIStateUpdate(uiElements, createCallback(callback));
        } catch (RemoteException e) {
            Log.e(TAG, "Error calling reportUIStateUpdate", e);
            handleFailure(callback);
        }
    }

    /**
     * @param callback the callback to trigger result to the caller
     */
    private IUIStateUpdateCallback.Stub createCallback(@NonNull UIStateUpdateCallback callback) {
        // The server calls this stub on a binder thread. The result is re-posted so the app's
        // callback runs on the handler's thread.
        return new IUIStateUpdateCallback.Stub() {
            @Override
            public void onReported(UIStateUpdateResult result) throws RemoteException {
                postResult(callback, result);
            }
        };
    }

    /**
     * @param callback the callback need to be posted when operation fails
     */
    private void handleFailure(@NonNull UIStateUpdateCallback callback) {
        // Failure results go through the same handler path as server results, so the caller sees
        // one consistent thread.
        postResult(callback, UIStateUpdateResult.SERVICE_CONNECTION_ERROR);
    }

    /**
     * @param callback the callback need to be posted
     */
    private void postResult(@NonNull UIStateUpdateCallback callback, UIStateUpdateResult result) {
        // post() always enqueues, even on the handler's own thread. The callback therefore never
        // runs inside the reportAppDismissed or reportUIStateUpdate call itself.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReported(result);
            }
        });
    }

}
