package com.amazon.whaclient;

import standin.ReactPlugInPackage;

/**
 * Stand-in for the device's WHA client React Native package (not to be had here); see ReactPlugInPackage.
 */
public class WhaClientPackage extends ReactPlugInPackage {
    public WhaClientPackage() {
        super("com.amazon.whaclient.WhaClientPackage");
    }
}
