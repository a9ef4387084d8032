package com.facebook.react;

/**
 * Stand-in for React Native's ReactApplication: an application that holds a React Native host.
 */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
