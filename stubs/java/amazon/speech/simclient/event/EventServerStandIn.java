package amazon.speech.simclient.event;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SIM's event server (bound by EventClient through
 * amazon.speech.simclient.event.BIND). It cannot reach the voice service, so an event counts as
 * delivered when the device has a connected network and is kept in {@link #getDeliveredEvents()};
 * without a network the sender is told ALEXA_DISCONNECTED, as the real server reports a lost
 * connection. A guaranteed event is sent again after its retry delays until it is delivered or its
 * retries run out. A cloud set with {@link #setCloud} acts on each delivered event in the voice
 * service's place.
 */
public class EventServerStandIn extends ISimClientEventServer.Stub {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mDeliveredEvents = new ArrayList<>();
    private final Map<IBinder, List<String>> mDeathEvents = new HashMap<>();
    private volatile Cloud mCloud;

    /** What acts on a delivered event as the voice service's cloud would. */
    public interface Cloud {
        void onEvent(EventMetadata metadata, String payloadJson);
    }

    public EventServerStandIn(final Context context) {
        mContext = context;
    }

    /** Each delivered event as "namespace.name payload". */
    public synchronized List<String> getDeliveredEvents() {
        return new ArrayList<>(mDeliveredEvents);
    }

    public void setCloud(final Cloud cloud) {
        mCloud = cloud;
    }

    private boolean isConnected() {
        final ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private synchronized boolean deliver(final EventMetadata metadata, final String payloadJson) {
        if (!isConnected()) {
            return false;
        }
        mDeliveredEvents.add(metadata + " " + payloadJson);
        return true;
    }

    @Override
    public void sendEvent(final EventMetadata metadata, final String payloadJson, final IEventCallback callback)
            throws RemoteException {
        final boolean delivered = deliver(metadata, payloadJson);
        final Cloud cloud = mCloud;
        if (delivered && cloud != null) {
            cloud.onEvent(metadata, payloadJson);
        }
        if (callback == null) {
            return;
        }
        if (delivered) {
            callback.onSuccess();
        } else {
            callback.onEventResultWithoutId(EventResult.ALEXA_DISCONNECTED.name(), AVSEventResult.NOT_CONNECTED.name());
        }
    }

    @Override
    public IEventDeliveryPromise sendGuaranteeEvent(final EventRetryMetadata retryMetadata,
            final EventMetadata eventMetadata, final String payloadJson,
            final IEventDeliveryGuaranteeCallback callback) throws RemoteException {
        final GuaranteedSend send = new GuaranteedSend(retryMetadata, eventMetadata, payloadJson, callback);
        send.attempt(0);
        return send;
    }

    /**
     * A guaranteed event this server retries: while it is not delivered it is sent again after the
     * retry metadata's delays, at most its retry count, unless its promise is cancelled.
     */
    private final class GuaranteedSend extends IEventDeliveryPromise.Stub {
        private final EventRetryMetadata mRetryMetadata;
        private final EventMetadata mMetadata;
        private final String mPayloadJson;
        private final IEventDeliveryGuaranteeCallback mCallback;
        private volatile boolean mCancelled;

        GuaranteedSend(final EventRetryMetadata retryMetadata, final EventMetadata metadata, final String payloadJson,
                final IEventDeliveryGuaranteeCallback callback) {
            mRetryMetadata = retryMetadata;
            mMetadata = metadata;
            mPayloadJson = payloadJson;
            mCallback = callback;
        }

        void attempt(final int retry) throws RemoteException {
            if (mCancelled) {
                return;
            }
            if (deliver(mMetadata, mPayloadJson)) {
                if (mCallback != null) {
                    mCallback.onResultSuccessNoContent();
                }
            } else if (retry < mRetryMetadata.getMaxRetryCount()) {
                mHandler.postDelayed(() -> {
                    try {
                        attempt(retry + 1);
                    } catch (RemoteException e) {
                        Log.e("EventServerStandIn", "Result of " + mMetadata + " not told", e);
                    }
                }, mRetryMetadata.getRetryDelay().delay(retry));
            } else if (mCallback != null) {
                mCallback.onResult(EventResult.ALEXA_DISCONNECTED.name(), AVSEventResult.NOT_CONNECTED.name());
            }
        }

        @Override
        public void cancel() throws RemoteException {
            mCancelled = true;
            if (mCallback != null) {
                mCallback.onCancelled();
            }
        }
    }

    @Override
    public synchronized void addDeathEvent(final EventMetadata metadata, final String payloadJson,
            final IBinder clientToken) {
        List<String> events = mDeathEvents.get(clientToken);
        if (events == null) {
            events = new ArrayList<>();
            mDeathEvents.put(clientToken, events);
        }
        events.add(metadata + " " + payloadJson);
    }

    @Override
    public synchronized void clearDeathEvents(final IBinder clientToken) {
        mDeathEvents.remove(clientToken);
    }
}
