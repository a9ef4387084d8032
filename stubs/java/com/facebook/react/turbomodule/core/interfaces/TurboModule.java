package com.facebook.react.turbomodule.core.interfaces;

/**
 * Stand-in for React Native's TurboModule: marks a native module of the new architecture.
 */
public interface TurboModule {
}
