package com.amazonaws.mobileconnectors.remoteconfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote-config SDK's Attributes: the device facts a sync sends along.
 */
public class Attributes {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void addAttribute(String name, String value) {
        values.put(name, value);
    }

    public synchronized Map<String, Object> getAllAttributes() {
        return new HashMap<>(values);
    }
}
