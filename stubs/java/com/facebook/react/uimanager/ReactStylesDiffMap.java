package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReadableMap;

/**
 * Stand-in for React Native's ReactStylesDiffMap: the props of one view update.
 */
public class ReactStylesDiffMap {
    final ReadableMap backingMap;

    public ReactStylesDiffMap(ReadableMap props) {
        this.backingMap = props;
    }
}
