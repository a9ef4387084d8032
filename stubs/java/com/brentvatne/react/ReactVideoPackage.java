package com.brentvatne.react;

import standin.ReactPlugInPackage;

/**
 * Stand-in for the react-native-video package; see ReactPlugInPackage.
 */
public class ReactVideoPackage extends ReactPlugInPackage {
    public ReactVideoPackage() {
        super("com.brentvatne.react.ReactVideoPackage");
    }
}
