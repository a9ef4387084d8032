package com.facebook.react.config;

/**
 * Stand-in for React Native's ReactFeatureFlags: switches the app sets before React starts.
 */
public class ReactFeatureFlags {
    public static boolean useTurboModules = false;
    public static boolean enableFabricRenderer = false;
    public static boolean unstable_useFabricInterop = false;
    public static boolean enableKeyDownEvents = false;
}
