package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Stand-in for React Native's UIManagerModule (the old architecture's view manager registry).
 */
public class UIManagerModule extends ReactContextBaseJavaModule {
    private final UIImplementation mUIImplementation = new UIImplementation();

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UIManager";
    }
}
