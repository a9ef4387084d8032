package com.facebook.react.bridge;

import java.util.Map;

/**
 * Stand-in for React Native's BaseJavaModule: a native module with optional constants.
 */
public abstract class BaseJavaModule implements NativeModule {
    /** The constants JavaScript reads at start; null when the module has none. */
    public Map<String, Object> getConstants() {
        return null;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void invalidate() {
    }
}
