package com.facebook.react.bridge;

/**
 * Stand-in for React Native's ReactModuleWithSpec: marks a module generated from a JS spec.
 */
public interface ReactModuleWithSpec {
}
