package com.horcrux.svg;

import standin.ReactPlugInPackage;

/**
 * Stand-in for the react-native-svg package; see ReactPlugInPackage.
 */
public class SvgPackage extends ReactPlugInPackage {
    public SvgPackage() {
        super("com.horcrux.svg.SvgPackage");
    }
}
