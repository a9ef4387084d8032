package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Stand-in for React Native's DeviceEventManagerModule; only its event emitter interface is used.
 */
public class DeviceEventManagerModule {
    /** JavaScript's device event emitter: {@code emit} sends an event to the JS listeners. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
