package com.amazon.alexa.uicontrollermanager.client.utils;

/**
 * Process-wide holder of the prefix that starts each device event line the client logs.
 */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public String prefix;

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }
}
