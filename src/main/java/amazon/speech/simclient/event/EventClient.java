package amazon.speech.simclient.event;

import amazon.speech.simclient.common.AsyncServiceConnectionManager;
import amazon.speech.simclient.common.BaseClient;
import amazon.speech.simclient.common.InvocationStatus;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

/**
 * Client of the SIM's event server: sends events and reports each outcome to the caller's
 * {@link EventStatusCallback}. A guaranteed event whose delivery fails with a retryable result is
 * sent again after the delays of its {@link EventRetryMetadata}, by this client or, when the
 * metadata asks for it, by the server.
 */
public class EventClient extends BaseClient<ISimClientEventServer> {
    private static final String TAG = "SPCH-EventClient";
    private static final Intent BIND_INTENT = new Intent("amazon.speech.simclient.event.BIND");

    private final Handler mHandler;

    public EventClient(final Context context) {
        super(ISimClientEventServer.class, context, BIND_INTENT,
                "amazon.speech.permission.SEND_DATA_TO_ALEXA", new AsyncServiceConnectionManager());
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected BaseClientServiceConnection createServiceConnection() {
        return new BaseClientServiceConnection() {
            @Override
            protected ISimClientEventServer convertIBinderToService(final IBinder service) {
                return ISimClientEventServer.Stub.asInterface(service);
            }
        };
    }

    /**
     * Sends one event; the callback, if any, hears its outcome.
     *
     * @return INVALID_INPUT for null metadata, REMOTE_EXCEPTION when the server cannot be reached,
     * else SUCCESS (the event was handed over).
     */
    public InvocationStatus sendEvent(final EventMetadata metadata, final String payloadJson,
            final EventStatusCallback callback) {
        if (metadata == null) {
            Log.e(TAG, "sendEvent failed on null EventMetadata");
            return InvocationStatus.INVALID_INPUT;
        }
        try {
            getService().sendEvent(metadata, payloadJson, new ResultCallback(callback));
        } catch (RemoteException e) {
            Log.e(TAG, "Unable to contact the event server to send " + metadata, e);
            return InvocationStatus.REMOTE_EXCEPTION;
        }
        return InvocationStatus.SUCCESS;
    }

    /**
     * Sends an event that is sent again while its delivery fails with a retryable result, at most
     * {@link EventRetryMetadata#getMaxRetryCount()} times; the callback hears the last outcome.
     */
    public InvocationStatus sendGuaranteeEvent(final EventRetryMetadata retryMetadata,
            final EventMetadata metadata, final String payloadJson, final EventStatusCallback callback) {
        if (retryMetadata == null || metadata == null) {
            Log.e(TAG, "sendGuaranteeEvent failed on null metadata");
            return InvocationStatus.INVALID_INPUT;
        }
        if (retryMetadata.getUseServerProcessForRetry()) {
            try {
                getService().sendGuaranteeEvent(retryMetadata, metadata, payloadJson,
                        new GuaranteeResultCallback(callback));
            } catch (RemoteException e) {
                Log.e(TAG, "Unable to contact the event server to send " + metadata, e);
                return InvocationStatus.REMOTE_EXCEPTION;
            }
            return InvocationStatus.SUCCESS;
        }
        new RetryingSend(retryMetadata, metadata, payloadJson, callback).send(0);
        return InvocationStatus.SUCCESS;
    }

    /** The result named by the server; a name this client does not know counts as INTERNAL_ERROR. */
    static EventResult toEventResult(final String name) {
        try {
            return EventResult.valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, "Unknown event result " + name, e);
            return EventResult.INTERNAL_ERROR;
        }
    }

    /**
     * The server's success carries no content; only a callback that tells the two apart hears
     * SUCCESS_NO_CONTENT.
     */
    static EventResult successFor(final EventStatusCallback callback) {
        return callback instanceof ExtensibleEventStatusCallback
                && ((ExtensibleEventStatusCallback) callback).differentiateSuccessNoContentFromSuccess()
                ? EventResult.SUCCESS_NO_CONTENT : EventResult.SUCCESS;
    }

    /** Hands the server's outcome to the caller's callback. */
    private static class ResultCallback extends IEventCallback.Stub {
        private final EventStatusCallback mCallback;

        ResultCallback(final EventStatusCallback callback) {
            mCallback = callback;
        }

        void onResult(final EventResult result) {
            if (mCallback != null) {
                mCallback.onEventResult(result);
            }
        }

        @Override
        public void onEventResultWithoutId(final String eventResult, final String serviceErrorCode) {
            onResult(toEventResult(eventResult));
        }

        @Override
        public void onSuccess() {
            onResult(successFor(mCallback));
        }

        @Override
        public void onEventResult(final String eventResult, final String serviceErrorCode, final String eventId) {
            onResult(toEventResult(eventResult));
        }
    }

    /** Hands the outcome of a server-retried event to the caller's callback. */
    private static class GuaranteeResultCallback extends IEventDeliveryGuaranteeCallback.Stub {
        private final EventStatusCallback mCallback;

        GuaranteeResultCallback(final EventStatusCallback callback) {
            mCallback = callback;
        }

        private void onResult(final EventResult result) {
            if (mCallback != null) {
                mCallback.onEventResult(result);
            }
        }

        @Override
        public void onCancelled() {
            Log.i(TAG, "Guaranteed event cancelled");
        }

        @Override
        public void onResult(final String eventResult, final String serviceErrorCode) {
            onResult(toEventResult(eventResult));
        }

        @Override
        public void onResultSuccessNoContent() {
            onResult(successFor(mCallback));
        }

        @Override
        public void onResultWithEventId(final String eventResult, final String serviceErrorCode, final String eventId) {
            onResult(toEventResult(eventResult));
        }
    }

    /** One guaranteed event: each attempt's retryable failure schedules the next attempt. */
    private final class RetryingSend {
        private final EventRetryMetadata mRetryMetadata;
        private final EventMetadata mMetadata;
        private final String mPayloadJson;
        private final EventStatusCallback mCallback;

        RetryingSend(final EventRetryMetadata retryMetadata, final EventMetadata metadata,
                final String payloadJson, final EventStatusCallback callback) {
            mRetryMetadata = retryMetadata;
            mMetadata = metadata;
            mPayloadJson = payloadJson;
            mCallback = callback;
        }

        void send(final int attempt) {
            final ResultCallback attemptCallback = new ResultCallback(mCallback) {
                @Override
                void onResult(final EventResult result) {
                    onAttemptResult(attempt, result);
                }
            };
            try {
                getService().sendEvent(mMetadata, mPayloadJson, attemptCallback);
            } catch (RemoteException e) {
                Log.e(TAG, "Unable to contact the event server to send " + mMetadata, e);
                onAttemptResult(attempt, EventResult.INTERNAL_ERROR);
            }
        }

        void onAttemptResult(final int attempt, final EventResult result) {
            if (result.isRetryable() && attempt < mRetryMetadata.getMaxRetryCount()) {
                final long delayMs = mRetryMetadata.getRetryDelay().delay(attempt);
                Log.i(TAG, String.format("Retry %d/%d of %s in %d ms after %s", attempt + 1,
                        mRetryMetadata.getMaxRetryCount(), mMetadata, delayMs, result));
                mHandler.postDelayed(() -> send(attempt + 1), delayMs);
            } else if (mCallback != null) {
                mCallback.onEventResult(result);
            }
        }
    }
}
