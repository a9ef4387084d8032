package unnamed;

import android.app.Application;
import android.util.Log;

import amazon.speech.simclient.endpointstate.EndpointStateType;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.v3.EndpointStateClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The device's benefit entitlements: the "Benefits" endpoint state of the AVS settings, asked of
 * the endpoint state service once (EntitlementLookup's status() loads it, then parses
 * entitlement). The answer arrives through SwitchAdapter 26, which sets entitlement and counts
 * readyLatch down.
 */
public final class EntitlementsLoader {
    public static final EndpointStateIdentifier IDENTIFIER = new EndpointStateIdentifier("Alexa.Entitlements.RemarkableAlexa", "Benefits");

    public final CountDownLatch readyLatch = new CountDownLatch(1);
    public final Request callback;
    /** The endpoint state's payload; null until it arrives, and after a failed read. */
    public volatile String entitlement;
    public boolean loaded;

    public EntitlementsLoader(Application application) {
        this.callback = new Request(application, this);
    }

    /** Asks the endpoint state service and waits up to 3 seconds for its answer. */
    public static final class Request {
        public final Application application;
        public final EntitlementsLoader loader;

        public Request(Application application, EntitlementsLoader loader) {
            this.application = application;
            this.loader = loader;
        }

        public void load(CountDownLatch latch) {
            new EndpointStateClient(application).getEndpointState(IDENTIFIER, EndpointStateType.AVS_SETTINGS,
                    new CallbackAdapter(0, new SwitchAdapter(26, loader)));
            try {
                // A timed-out wait releases the latch, so later readers do not wait again.
                if (!latch.await(3L, TimeUnit.SECONDS)) {
                    latch.countDown();
                }
            } catch (InterruptedException e) {
                latch.countDown();
                Log.e("AudioHome.Entitlements", "Failed to retrieve entitlement status");
            }
        }
    }
}
