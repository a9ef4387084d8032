package com.swmansion.reanimated;

import standin.ReactPlugInPackage;

/**
 * Stand-in for the react-native-reanimated package; see ReactPlugInPackage.
 */
public class ReanimatedPackage extends ReactPlugInPackage {
    public ReanimatedPackage() {
        super("com.swmansion.reanimated.ReanimatedPackage");
    }
}
