/*
 * Holds DELAY_THRESHOLD_MILLIS as a static value assigned in the static initializer rather than at
 * its declaration, so the first read from any class runs that initializer. The private constructor
 * keeps other classes from creating instances.
 */
package amazon.speech.simclient.eventdelivery.utils;

import amazon.speech.util.DebugUtil;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class SettingsEventDeduplicationUtil {
    /**
     * This is not a compile-time constant, so readers are not handed an inlined copy and must load
     * this class to get the value.
     */
    public static final int DELAY_THRESHOLD_MILLIS;

    public interface EventCallback {
    }

    private static class EventState {
        /**
         * Final, so the monitor object never changes for the life of the state.
         */
        final Object lock;

        private EventState() {
            this.lock = new Object();
            new AtomicLong();
        }

    }

    static {
        DELAY_THRESHOLD_MILLIS = 0;
        DebugUtil.getTag(DebugUtil.Module.SIM, SettingsEventDeduplicationUtil.class);
        TimeUnit.MINUTES.toMillis(30L);
    }

    private SettingsEventDeduplicationUtil() {
        new ConcurrentHashMap();
    }
}
