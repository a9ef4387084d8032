package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Sends one voice-service event; the suspend call completes with the service's answer.
 */
public interface EventSender {
    Object sendEvent(String ns, String name, String payloadJson, Continuation parent);
}
