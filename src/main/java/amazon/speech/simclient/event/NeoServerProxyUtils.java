package amazon.speech.simclient.event;

import android.os.RemoteException;

import unnamed.EventCallbackStub;

public final class NeoServerProxyUtils {

    private NeoServerProxyUtils() {
        /* Prevents instantiation */
    }

    /*
     * Translates clients callback interface for proper internal integration with aether.
     *
     * @param callback the client-provided callback interface
     * @return an aether.io callback interface delegating to the client-provided <code>callback</code>
     */
    public static com.amazon.caf.neo.event.IEventCallback translateCallback(final IEventCallback callback) {
        final com.amazon.caf.neo.event.IEventCallback result;
        // Returns null for a null callback, so the service gets no callback.
        if (callback == null) {
            result = null;
        } else {
            result = new EventCallbackStub() {
                {
                    // Lets queryLocalInterface on this binder return the stub itself when the
                    // service is in the same process.
                    this.attachInterface(this, "com.amazon.caf.neo.event.IEventCallback");
                }

                @Override
                public void onHttpResponse(final int responseCode, final String requestId) throws RemoteException {
                    // For 204 the client gets two calls, onSuccess and then
                    // onEventResult. No other code triggers the first call.
                    if (NeoEventResultMapping.isNoContent(responseCode)) {
                        callback.onSuccess();
                    }
                    final NeoEventResultMapping.Result result = NeoEventResultMapping.fromHttpResponse(responseCode);
                    callback.onEventResult(result.getEventResult().name(), result.getAvsEventResult().name(),
                            requestId);
                }

                @Override
                public void onLocalFailure(final int errorCode, final String requestId) throws RemoteException {
                    // Unlike the guarantee callback, both result names and the request id are
                    // passed on.
                    final NeoEventResultMapping.Result result = NeoEventResultMapping.fromLocalFailure(errorCode);
                    callback.onEventResult(result.getEventResult().name(), result.getAvsEventResult().name(),
                            requestId);
                }
            };
        }
        return result;
    }
}
