package com.facebook.react.uimanager;

/**
 * Stand-in for React Native's UIImplementation: holds a UIManagerModule's operation queue.
 */
public class UIImplementation {
    protected final UIViewOperationQueue mOperationsQueue = new UIViewOperationQueue();
}
