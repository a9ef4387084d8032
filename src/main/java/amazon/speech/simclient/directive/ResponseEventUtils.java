package amazon.speech.simclient.directive;

import amazon.speech.simclient.common.InvocationStatus;
import amazon.speech.simclient.event.AVSEventResult;
import amazon.speech.simclient.event.EventResult;
import amazon.speech.simclient.event.IEventCallback;

import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

/**
 * Sends success, error and deferred response events, and resends them after retryable results with
 * capped exponential backoff on a Handler.
 */
public class ResponseEventUtils {

    private static final String TAG = "SPCH-ResponseEventUtils";

    /**
     * Immutable pair of the EventResult and the AVSEventResult that are reported together to a
     * callback.
     */
    private static class EventCallbackResult {
        private final EventResult eventResult;
        private final AVSEventResult avsEventResult;

        EventCallbackResult(EventResult eventResult, AVSEventResult avsEventResult) {
            this.eventResult = eventResult;
            this.avsEventResult = avsEventResult;
        }

        public final EventResult getEventResult() {
            return eventResult;
        }

        public final AVSEventResult getAvsEventResult() {
            return avsEventResult;
        }
    }

    @VisibleForTesting
    static  class RetryableIEventCallback extends IEventCallback.Stub {
        private final IEventCallback callback;
        private final Object request;
        private final DirectiveClient client;
        private final int retryNum;
        private final int maxRetries;
        private final int maxDelaySeconds;
        private final Handler handler;

        RetryableIEventCallback(final int retryNum, final int maxRetries,
                                final int maxDelaySeconds, final DirectiveClient client,
                                final IEventCallback callback, final Handler handler,
                                final  Object request) {
            this.callback = callback;
            this.request = request;
            this.client = client;
            this.retryNum = retryNum;
            this.maxRetries = maxRetries;
            this.maxDelaySeconds = maxDelaySeconds;
            this.handler = handler;
        }

        @Override
        public final void onEventResult(final String eventResultName,
                                        final String serviceErrorCode,
                                        final String eventId) throws RemoteException {
            Log.i(TAG, String.format("Received eventResult %s and AVSEventResult %s with " +
                            "eventId %s", eventResultName,
                    serviceErrorCode, eventId));

            EventResult eventResult;
            try {
                // A null name or an unknown name is handled below.
                eventResult = EventResult.valueOf(eventResultName);

            } catch (NullPointerException | IllegalArgumentException e) {
                Log.e(TAG, String.format("Invalid Event Result %s Received",
                        eventResultName), e);
                if (null != callback) {
                    // A null or unknown result name is reported as INVALID_EVENT with BAD_REQUEST
                    // and is never retried.
                    callback.onEventResult(EventResult.INVALID_EVENT.name(),
                            AVSEventResult.BAD_REQUEST.name(), eventId);
                }
                return;
            }

            // Non-retryable results go to the caller unchanged with their original names and
            // eventId.
            if (!eventResult.isRetryable()) {
                if (null != callback) {
                    callback.onEventResult(eventResultName, serviceErrorCode, eventId);
                }
            } else {
                // For retryNum 0 the delay is 0 ms, for 1 it is 1000, for 2 it is 2000 and for 3
                // it is 4000, capped at maxDelaySeconds * 1000. With maxDelaySeconds 3, retry 3
                // waits 3000 ms. That product is int arithmetic, so values above 2147483 seconds
                // overflow.
                long delay =
                        (retryNum >
                0) ? (long) Math.min(Math.pow(2, retryNum - 1) * 1000,
                        maxDelaySeconds * 1000) : 0;
                Runnable retry = new Runnable() {
                    @Override
                    public void run() {
                        // Retrying stops only when retryNum equals maxRetries exactly, so the
                        // first call must start at or below maxRetries.
                        sendWithRetry(retryNum + 1, maxRetries, maxDelaySeconds, client,
                                callback, handler, request);
                    }
                };
                // The handler must be non-null whenever a retryable result can arrive.
                handler.postDelayed(retry, delay);
            }
        }

        @Override
        public final void onSuccess() throws RemoteException {
            // Success is never retried. With a null callback it is dropped without logging.
            if (null != callback) {
                Log.i(TAG, "Received SUCCESS eventResult and AVSEventResult");
                callback.onSuccess();
            }
        }

        @Override
        public final void onEventResultWithoutId(final String eventResultName,
                                                 final String serviceErrorCode)
                throws RemoteException {
            // Delegates with a null eventId, so results without an id get the same retry handling.
            onEventResult(eventResultName, serviceErrorCode, null);
        }

    }

    /**
     * Path to send the request. Determined by the type of request object.
     *
     * @param request     the request to send.
     * @param callback    the callback to notify with a status from SimClient and any result
     *                    indicating the status of request delivery.
     * @param simClient   the instance of SimClient used to send the request.
     * @return The SimClient status of sending the request.
     */
    private static InvocationStatus dispatchRequest(final Object request,
                                                    final IEventCallback callback,
                                                    final DirectiveClient simClient) {
        if (request instanceof SuccessRequest) {
            Log.i(TAG, "Sending a successEvent");
            return simClient.sendSuccess((SuccessRequest) request, callback);
        } else if (request instanceof ErrorRequest) {
            Log.i(TAG, "Sending an errorEvent");
            return simClient.sendError((ErrorRequest) request, callback);
        } else if (request instanceof DeferredRequest) {
            Log.i(TAG, "Sending a deferredEvent");
            return simClient.sendDeferred((DeferredRequest) request, callback);
        } else {
            // A null request matches no instanceof check and ends here.
            throw new IllegalArgumentException("Given request is not a valid request type");
        }
    }

    /**
     * Sends the request, wrapping the callback so that retryable results are sent again
     * until {@code retryNum} reaches {@code maxRetries}.
     *
     * @param retryNum    the current retry number.
     * @param maxRetries  the retry number at which no further retry is scheduled.
     * @param maxDelaySeconds the maximum delay in seconds that the retry strategy permits before
     *                          being capped.
     * @param simClient   the instance of SimClient that will communicate with the SimClient
     *                    remote service.
     * @param callback    the callback to notify with the status of sending the request.
     * @param handler     the handler that will be used for retrying sending the event.
     * @param request     the request to be sent when retrying.
     * @throws IllegalArgumentException if {@code retryNum} < 0.
     */

    static void sendWithRetry(final int retryNum,
                              final int maxRetries,
                              final int maxDelaySeconds,
                              final DirectiveClient simClient,
                              final IEventCallback callback,
                              final Handler handler,
                              final Object request) {
        // maxRetries and maxDelaySeconds are not validated.
        if (retryNum < 0) {
            throw new IllegalArgumentException("retryNum must be a non-negative value");
        }

        Log.i(TAG, String.format("On retry num %d for sending response event", retryNum));

        // The last attempt uses the caller's own callback, so a retryable result reaches it
        // directly instead of being retried. With maxRetries 3 and a start at 0 there are four
        // sends, waiting 0, 1 s and 2 s between them.
        if (maxRetries == retryNum) {
            reportStatus(dispatchRequest(request, callback, simClient), callback);
        } else {
            RetryableIEventCallback wrappedCallback =
                    new RetryableIEventCallback(retryNum, maxRetries, maxDelaySeconds, simClient,
                            callback, handler, request);
            // A failed dispatch is reported through the wrapped callback, so the mapped result
            // passes the same retry check as a server result.
            reportStatus(dispatchRequest(request, wrappedCallback, simClient),
                    wrappedCallback);
        }
    }

    /**
     * Converts an InvocationStatus enum to an EventCallbackResult object containing an EventResult
     * and logical ServiceErrorCode.
     *
     * @param invocationStatus the status to convert into an EventCallbackResult.
     * @return the EventCallbackResult containing an EventResult and
     * logical service error code, which represent the given InvocationStatus.
     */
    private static EventCallbackResult toEventCallbackResult(
            final InvocationStatus invocationStatus) {
        if (InvocationStatus.REMOTE_EXCEPTION.equals(invocationStatus)) {
            return new EventCallbackResult(EventResult.INTERNAL_ERROR, AVSEventResult
                    .INTERNAL_ERROR);
        } else if (InvocationStatus.INVALID_INPUT.equals(invocationStatus)) {
            return new EventCallbackResult(EventResult.INVALID_EVENT, AVSEventResult.BAD_REQUEST);
        } else {
            // Any other status, SUCCESS included, is rejected here. reportStatus then falls back
            // to INVALID_EVENT with BAD_REQUEST.
            throw new IllegalArgumentException(
                    String.format("Status: %s is not supported", invocationStatus.name()));
        }
    }

    /**
     * If the InvocationStatus is not success, then calls the callback's onEventResultWithoutId
     * with the EventResult and AVSEventResult representing the InvocationStatus.
     * No callback will be called if the given status is SUCCESS.
     *
     * @param status the status to report.
     * @param callback   the callback on which to invoke onEventResultWithoutId.
     */
    private static void reportStatus(final InvocationStatus status, final IEventCallback callback) {
        if (InvocationStatus.SUCCESS.equals(status)) {
            return;
        }

        // These defaults are reported when the status has no mapping.
        EventResult eventResult = EventResult.INVALID_EVENT;
        AVSEventResult avsEventResult = AVSEventResult.BAD_REQUEST;
        try {
            EventCallbackResult eventCallbackResult = toEventCallbackResult(status);
            eventResult = eventCallbackResult.getEventResult();
            avsEventResult = eventCallbackResult.getAvsEventResult();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, String.format("Received invalid Invocation Status %s", status.name()),
                    e);
        }

        // A RemoteException from the callback is logged and swallowed, so reporting never throws
        // it.
        if (null != callback) {
            try {
                callback.onEventResultWithoutId(eventResult.name(),
                        avsEventResult.name());
            } catch (RemoteException e) {
                Log.e(TAG, "Received RemoteException while invoking onResult of callback", e);
            }
        }
    }

}
