package com.dylanvann.fastimage;

import standin.ReactPlugInPackage;

/**
 * Stand-in for the react-native-fast-image package; see ReactPlugInPackage.
 */
public class FastImageViewPackage extends ReactPlugInPackage {
    public FastImageViewPackage() {
        super("com.dylanvann.fastimage.FastImageViewPackage");
    }
}
