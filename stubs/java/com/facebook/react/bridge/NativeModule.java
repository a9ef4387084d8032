package com.facebook.react.bridge;

/**
 * Stand-in for React Native's NativeModule: a Java object that JavaScript calls by its name.
 * React Native's runtime can't run here; the start plays its part.
 */
public interface NativeModule {
    String getName();

    void initialize();

    void invalidate();
}
