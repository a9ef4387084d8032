package amazon.speech.simclient.event;

import unnamed.Assert;
import amazon.speech.simclient.common.TimePoint;
import amazon.speech.simclient.neo.common.AetherNeoTimeConverter;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.caf.neo.event.CustomRouting;
import com.amazon.caf.neo.event.DeliveryGuarantee;
import com.amazon.caf.neo.event.EventHeader;
import com.amazon.caf.neo.event.EventTrigger;
import com.amazon.caf.neo.event.IEventsService;
import com.amazon.caf.neo.event.NetworkEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.EventDeliveryGuaranteeCallbackStub;
import unnamed.EventsServiceProxy;
import unnamed.SelectionHolder;
import unnamed.StringPairParcel;

/**
 * An implementation of {@link ISimClientEventServer}.
 *
 * This class wraps the Neo Events service.
 *
 */
class NeoEventServerProxy implements ISimClientEventServer {
    private static final String TAG = "NeoEventServerProxy";
    /**
     * Sent as the header id whenever the metadata has no explicitly provided id.
     */
    private static final String GENERATE_MESSAGE_ID = "";

    /**
     * The wrapped aether.io service.
     */
    private final IEventsService mEventsService;

    /**
     * Creates an instance around a given server interface.
     *
     * @param eventService
     *            the binder of the Neo Events service, may be <code>null</code>.
     */
    public NeoEventServerProxy(final IBinder eventService) {
        // A null binder leaves mEventsService null. Every later call through this instance,
        // including asBinder, then throws NullPointerException.
        if (eventService == null) {
            mEventsService = null;
        } else {
            // Use the local implementation if in-process, otherwise wrap the binder in a proxy.
            final IInterface localInterface = eventService.queryLocalInterface("com.amazon.caf.neo.event.IEventsService");
            if (localInterface instanceof IEventsService) {
                mEventsService = (IEventsService) localInterface;
            } else {
                // The remote binder is set directly on the proxy, so all calls go through the
                // binder transaction path.
                final EventsServiceProxy proxy = new EventsServiceProxy();
                proxy.binder = eventService;
                mEventsService = proxy;
            }
        }
    }

    /**
     * Returned when no server-side retry is requested. In that case nothing was sent, so cancel
     * has nothing to undo.
     */
    private static IEventDeliveryPromise createNoOpDeliveryPromise() {
        return new IEventDeliveryPromise.Stub() {
            @Override
            public void cancel() {
                // No-op
            }
        };
    }

    /**
     * Translates {@link Endpoint#getCookie()} into the equivalent Aether.io structure if requested.
     *
     * @param endpoint the endpoint that may contain a cookie
     * @param includeCookie <code>true</code> to translate cookie if one exists, <code>false</code> to omit cookie
     * @return the list of key-value pairs representing a cookie for the endpoint if one is specified
     * and requested, or the empty list if none is defined or requested.
     */
    private static List<StringPairParcel> translateCookie(Endpoint endpoint, boolean includeCookie) {
        final List<StringPairParcel> result = new ArrayList<StringPairParcel>();
        // The cookie is copied only when it is both requested and present. The result is never
        // null, only empty.
        if (includeCookie && (endpoint.getCookie() != null)) {
            for (Map.Entry<String, String> entry : endpoint.getCookie().entrySet()) {
                StringPairParcel parcel = new StringPairParcel();
                parcel.first = entry.getKey();
                parcel.second = entry.getValue();
                result.add(parcel);
            }
        }
        return result;
    }

    /**
     * Translates the custom routing from Sim Client metadata into the corresponding Aether.io structure.
     *
     * @param metadata
     *            event metadata to translate
     * @return the corresponding Aether.io custom routing configuration, or <code>null</code> if no custom URI is set.
     */
    private static CustomRouting translateCustomRouting(final EventMetadata metadata) {
        CustomRouting customRouting = null;
        final String customUri = metadata.getKey("EventCustomUriKey");
        // The prefix flag is read only when a custom URI is set and defaults to false. Without a
        // URI, no routing object is sent.
        if (customUri != null) {
            customRouting = new CustomRouting();
            customRouting.uri = customUri;
            customRouting.prefixEnvelopeUri = metadata.getBooleanKey("EventPrefixEnvelopeUriKey", false);
        }
        return customRouting;
    }

    /**
     * Translates event delivery endpoint metadata.
     *
     * @param metadata
     *            event metadata to translate
     * @return converted destination endpoint selection metadata if defined, <code>null</code> otherwise.
     */
    private static SelectionHolder translateEndpoint(final EventMetadata metadata) {
        SelectionHolder result = null;
        final Endpoint endpoint = metadata.getEndpoint();
        if (endpoint != null) {
            result = new SelectionHolder();
            result.label = endpoint.getEndpointId();
            result.flagged = metadata.getDecorateEndpointId();

            // Encodes include-scope as 1 when set and 0 when not.
            result.count = metadata.getIncludeScope() ? 1 : 0;
            result.items = translateCookie(endpoint, metadata.getIncludeCookie());
        }
        return result;
    }

    /**
     * Construct a proper Aether.io event request that corresponds to the given Sim Client event information.
     *
     * @param metadata
     *            metadata describing event for translation
     * @param payloadJson
     *            event payload in JSON format
     * @return a proper {@link NetworkEvent} corresponding to the given arguments
     * @throws RemoteException
     *             when serialization fails
     */
    private static NetworkEvent translateEventRequest(final EventMetadata metadata, final String payloadJson)
            throws RemoteException {
        final NetworkEvent request = new NetworkEvent();
        request.header = translateHeader(metadata);
        request.eventType = payloadJson;
        request.endpoint = translateEndpoint(metadata);
        request.customRouting = translateCustomRouting(metadata);
        request.trigger = translateTrigger(metadata);
        // Inverted flag: 0 when device context is included, 1 when it is not.
        request.deviceContextOff = metadata.includeDeviceContext() ? 0 : 1;
        return request;
    }

    /**
     * Returns null for a null callback. Only the EventResult name is forwarded. The AVS value,
     * message id and request id are not passed on, and the second argument is always null.
     */
    private static com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback translateGuaranteeCallback(
            final IEventDeliveryGuaranteeCallback callback) {
        final com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback result;
        if (callback == null) {
            result = null;
        } else {
            result = new EventDeliveryGuaranteeCallbackStub() {
                {
                    // Lets queryLocalInterface on this binder return the stub itself when the
                    // service is in the same process.
                    this.attachInterface(this, "com.amazon.caf.neo.event.IEventDeliveryGuaranteeCallback");
                }

                @Override
                public void onCancelled(final String messageId) throws RemoteException {
                    callback.onCancelled();
                }

                @Override
                public void onHttpResponse(final int responseCode, final String requestId) throws RemoteException {
                    final NeoEventResultMapping.Result result = NeoEventResultMapping.fromHttpResponse(responseCode);
                    callback.onResult(result.getEventResult().name(), null);
                }

                @Override
                public void onLocalFailure(final int errorCode, final String requestId) throws RemoteException {
                    final NeoEventResultMapping.Result result = NeoEventResultMapping.fromLocalFailure(errorCode);
                    callback.onResult(result.getEventResult().name(), null);
                }
            };
        }
        return result;
    }

    /**
     * Translates event header metadata.
     *
     * @param metadata
     *            the metadata to translate.
     * @return the corresponding {@link EventHeader}.
     */
    private static EventHeader translateHeader(final EventMetadata metadata) {
        final EventHeader result = new EventHeader();
        result.namespace = metadata.getNamespace();
        result.name = metadata.getName();
        result.payloadVersion = metadata.getPayloadVersion();
        // Uses the caller's id only if it was explicitly provided, so a default id from the
        // metadata is never forwarded.
        result.id = metadata.idExplicitlyProvided() ? metadata.getId() : GENERATE_MESSAGE_ID;
        result.correlationToken = metadata.getCorrelationToken();
        result.eventCorrelationToken = metadata.getEventCorrelationToken();
        result.instance = metadata.getInstance();
        result.presentationUri = metadata.getPresentationUri();
        result.upc = metadata.getUpc();

        // The reserved fields are always sent as null.
        result.reserved1 = null;
        result.reserved2 = null;

        return result;
    }

    /**
     * Builds one delay per retry. For example, a count of 3 gives delays[0..2] = delay(0),
     * delay(1), delay(2), and a count of 0 gives an empty array. A negative count reports an error
     * and returns null, which the caller still passes to the service.
     */
    private static DeliveryGuarantee translateRetryMetadata(final EventRetryMetadata metadata) {
        final DeliveryGuarantee result;
        final int retryCount = metadata.getMaxRetryCount();
        if (retryCount >= 0) {

            result = new DeliveryGuarantee();
            result.delays = new long[retryCount];

            for (int i = 0; i < retryCount; ++i) {
                metadata.getRetryDelay().delay(i);
            }

            for (int i = 0; i < retryCount; ++i) {
                result.delays[i] = metadata.getRetryDelay().delay(i);
            }
        } else {
            Assert.reportError("Retry count must not be negative");
            result = null;
        }
        return result;
    }


    /**
     * Translates event trigger encoded in the given metadata instance.
     *
     * @param metadata
     *            the metadata to translate.
     * @return the corresponding {@link EventTrigger} if one is encoded in the metadata, <code>null</code> otherwise if
     *         one is not fully defined.
     */
    private static EventTrigger translateTrigger(final EventMetadata metadata) {
        EventTrigger result = null;
        final String triggerLabel = metadata.getLabel();
        final TimePoint triggerTime = metadata.getTimePoint();
        // Both label and time are required. If either is null, no trigger is sent.
        if (triggerLabel != null && triggerTime != null) {
            result = new EventTrigger();
            result.label = triggerLabel;
            // Converts the trigger time to a boot-time timestamp for the service.
            result.timestamp = AetherNeoTimeConverter.toBootTimeTimestamp(triggerTime);
        }
        return result;
    }

    @Override
    public IBinder asBinder() {
        return mEventsService.asBinder();
    }

    @Override
    public void addDeathEvent(final EventMetadata metadata, final String payloadJson,
            final IBinder clientToken) throws RemoteException {
        // A null token throws NullPointerException before the service is called.
        Objects.requireNonNull(clientToken, "Death event client token must not be null");
        mEventsService.addDeathEvent(translateEventRequest(metadata, payloadJson));
    }

    @Override
    public void clearDeathEvents(final IBinder clientToken) throws RemoteException {
        Objects.requireNonNull(clientToken, "Death event client token must not be null");
        mEventsService.clearDeathEvents();
    }

    @Override
    public void sendEvent(final EventMetadata metadata, final String payloadJson, final IEventCallback callback)
            throws RemoteException {
        mEventsService.sendEvent(translateEventRequest(metadata, payloadJson), NeoServerProxyUtils.translateCallback(callback));
    }

    @Override
    public IEventDeliveryPromise sendGuaranteeEvent(final EventRetryMetadata retryMetadata,
            final EventMetadata eventMetadata, final String payloadJson, final IEventDeliveryGuaranteeCallback callback)
            throws RemoteException {

        // Without server-side retry, a no-op promise is returned.
        final IEventDeliveryPromise result;
        // A null retry metadata object or client-side retry selects the no-op promise, and this
        // method then sends no event at all.
        if (retryMetadata == null || !retryMetadata.getUseServerProcessForRetry()) {
            result = createNoOpDeliveryPromise();
        } else {
            // Create proxy that converts incoming feedback to outgoing the domain type.
            final com.amazon.caf.neo.event.IEventDeliveryPromise promise =
                    mEventsService.sendGuaranteeEvent(translateRetryMetadata(retryMetadata),
                            translateEventRequest(eventMetadata, payloadJson),
                            translateGuaranteeCallback(callback));
            // Returns null to the caller instead of throwing, so callers must handle a null
            // promise.
            if (promise == null) {
                Log.wtf(TAG, "Neo Events service returned no guaranteed delivery promise");
                result = null;
            } else {
                // Forwards cancel to the service's promise so the client can cancel the guaranteed
                // delivery.
                result = new IEventDeliveryPromise.Stub() {
                    @Override
                    public void cancel() throws RemoteException {
                        promise.cancel();
                    }
                };
            }
        }
        return result;
    }
}
