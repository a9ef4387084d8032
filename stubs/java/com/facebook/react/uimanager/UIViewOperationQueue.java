package com.facebook.react.uimanager;

/**
 * Stand-in for React Native's UIViewOperationQueue: the queue of view operations of one
 * UIManagerModule (it owns that module's frame callbacks).
 */
public class UIViewOperationQueue {
}
