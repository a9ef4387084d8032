package amazon.speech.simclient.common;

import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one started HandlerThread per name, so HandlerWrappers of the same name share it.
 */
final class HandlerThreadManager {
    private static final Map<String, HandlerThread> sThreads = new HashMap<>();

    private HandlerThreadManager() {}

    /** The live thread of this name, started with the given priority when there is none. */
    static synchronized HandlerThread getThreadNamed(final String name, final int priority, final Object owner) {
        HandlerThread thread = sThreads.get(name);
        if (thread == null || !thread.isAlive()) {
            thread = HandlerWrapper.createHandlerThread(name, priority);
            sThreads.put(name, thread);
        }
        return thread;
    }
}
